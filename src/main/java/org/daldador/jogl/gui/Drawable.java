package org.daldador.jogl.gui;

import net.java.games.jogl.GLDrawable;

/**
 * Interface required for OpenGl drawing
 */

public interface Drawable
{
 /**
  * Render the component
  * @param	glDrawable
  * 		The drawable target
  */
	public void glPaint(GLDrawable glDrawable);

}
