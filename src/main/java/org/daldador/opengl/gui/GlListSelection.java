package org.daldador.opengl.gui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * See {@link GlComponent}
 * <p>
 * Shows one entry of a list between a "&lt;" zone at its left end and a "&gt;" zone at its right
 * end; a click on a zone steps to the previous or next entry.
 */
public abstract class GlListSelection extends GlComponent
{
	/**
	 * With no entries, pack gives the width of the two arrow zones and a height of 0.
	 */
	private String[] textList = new String[0];
	/**
	 * Goes from 0 to textList.length - 1. With an empty list it stays 0 and there is no entry.
	 */
	private int indexList = 0;
	private float[] color = new float[]{1.0f, 1.0f, 1.0f};
	/**
	 * Null until a length-3 array is given. It can't be set back to null.
	 */
	private float[] overColor = null;

	/** True while the mouse is over the "&lt;" zone, or the "&gt;" zone */
	protected boolean mouseHoverLeftArrow = false;
	protected boolean mouseHoverRightArrow = false;

	/*****************************************************************************************************/
	/**
	 * Width of the widest entry plus both arrow zones, height of the tallest entry.
	 */
	public void pack()
	{
		int width = 0;
		int height = 0;
		for (String text : textList)
		{
			Dimension size = calculateDimension(text);
			width = Math.max(width, size.width);
			height = Math.max(height, size.height);
		}
		// Example: widest entry 80, "<" 10 and ">" 10 give a width of 100.
		setSize(width + calculateDimension("<").width + calculateDimension(">").width, height);
	}

	/**
	 * Measures a string as the subclass draws it. The arrow zones depend on it too.
	 */
	protected abstract Dimension calculateDimension(String string);
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	private void updateArrows(MouseEvent me)
	{
		// Both edges count. In a component narrower than both arrows, both flags can be true.
		mouseHoverLeftArrow = me.getX() <= getLocation().x + calculateDimension("<").width;
		mouseHoverRightArrow = me.getX() >= getLocation().x + getSize().width - calculateDimension(">").width;
	}

	protected void onMouseClicked(MouseEvent me)
	{
		// The index never steps past either end.
		updateArrows(me);
		// When both flags are true, the click steps left.
		if (mouseHoverLeftArrow && indexList > 0) indexList--;
		else if (mouseHoverRightArrow && indexList < textList.length - 1) indexList++;
	}

	protected void onMouseMoved(MouseEvent me)
	{
		updateArrows(me);
	}

	protected void onMouseExited(MouseEvent me)
	{
		mouseHoverLeftArrow = false;
		mouseHoverRightArrow = false;
	}

	protected void onMouseEntered(MouseEvent me)
	{
	}

	protected void onMousePressed(MouseEvent me)
	{
	}

	protected void onMouseReleased(MouseEvent me)
	{
	}

	protected void onMouseDragged(MouseEvent me)
	{
	}

	protected void onKeyPressed(KeyEvent ke)
	{
	}

	protected void onKeyReleased(KeyEvent ke)
	{
	}

	protected void onKeyTyped(KeyEvent ke)
	{
	}
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	/**
		 Getters&Setters
		 - textList, indexList
		 - color, overColor
	 */
	public void setTextList(String[] textList)
	{
		// The array is kept, not copied, and the index goes back to the first entry. A null array
		// fails in pack.
		this.textList = textList;
		indexList = 0;
		pack();
	}
	public String[] getTextList()
	{
		return textList;
	}

	public int getIndexList()
	{
		return indexList;
	}

	public void setColor(float[] color)
	{
		// Only arrays of length 3 are accepted, as in GlLabel.
		if (color.length == 3) this.color = color;
	}
	public float[] getColor()
	{
		return color;
	}

	public void setOverColor(float[] overColor)
	{
		if (overColor.length == 3) this.overColor = overColor;
	}
	public float[] getOverColor()
	{
		return overColor;
	}
	/*****************************************************************************************************/
}
