/*
 * Callback that a scene calls during its display pass with the kind of pick and the screen
 * rectangle to pick in.
 */
package org.daldador.jogl.scene;

import java.awt.Rectangle;

import net.java.games.jogl.GLDrawable;

import org.daldador.opengl.scene.PickingEvent;

public interface Pickable
{
	public void processPicking(GLDrawable glDrawable, PickingEvent selectionMode, Rectangle selection);
}
