package org.daldador.opengl.scene;

/**
 * What a pick request is: none, a click or double click of the left or right button, an area
 * selected with the left button, or a left-button drag under way.
 */
public enum PickingEvent
{
	/**
	 * None is the value when no pick is asked for.
	 */
	None,
	LeftClick,
	RightClick,
	DoubleLeftClick,
	DoubleRightClick,
	Area,
	Drag
}
