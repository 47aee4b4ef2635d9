/*
 * Switches GL to a 2D projection where one unit is one window pixel and the origin is at the
 * bottom left, saving both matrices first. Each beginOrtho must be paired with an endOrtho, which
 * restores both matrices.
 */
package org.daldador.jogl.tools;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

public class ViewingTools
{
	public static float NEAR = -1;
	public static float FAR = 1;

	public static void beginOrtho(GLDrawable glDrawable)
	{
		GL gl = glDrawable.getGL();

		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glPushMatrix();
		{
			gl.glLoadIdentity();
			gl.glOrtho(0, glDrawable.getSize().width, 0, glDrawable.getSize().height, NEAR, FAR);
			gl.glMatrixMode(GL.GL_MODELVIEW);
			gl.glPushMatrix();
			{
				gl.glLoadIdentity();
			}
		}
	}

	public static void endOrtho(GLDrawable glDrawable)
	{
		GL gl = glDrawable.getGL();

		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glPopMatrix();
	}
}
