package net.java.games.jogl.util;

import net.java.games.jogl.GL;

/**
 * Stand-in for JOGL 1.1's GLUT: JOGL 2.6.0's GLUT, which holds the bitmap fonts and
 * glutBitmapLength, with JOGL 1's form of glutBitmapString. It draws with the current GL.
 */
public class GLUT extends com.jogamp.opengl.util.gl2.GLUT
{
	/**
	 * Ignores gl and draws with the current GL, unlike JOGL 1.1, which draws with the gl given.
	 */
	public void glutBitmapString(GL gl, int font, String text)
	{
		glutBitmapString(font, text);
	}
}
