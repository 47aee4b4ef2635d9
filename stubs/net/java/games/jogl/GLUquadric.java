package net.java.games.jogl;

/**
 * Stand-in for JOGL 1.1's GLUquadric: holds JOGL 2.6.0's quadric.
 */
public class GLUquadric
{
	final com.jogamp.opengl.glu.GLUquadric quadric;

	GLUquadric(com.jogamp.opengl.glu.GLUquadric quadric)
	{
		this.quadric = quadric;
	}
}
