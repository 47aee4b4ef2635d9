/*
 * In JOGL 1.1, GLU is an interface obtained from GLDrawable.getGLU(); this stub is a class that
 * the canvas constructs.
 */
package net.java.games.jogl;

import java.nio.ByteBuffer;

/**
 * Stand-in for JOGL 1.1's GLU, with the calls this project makes, handed on to JOGL 2.6.0's GL2 GLU
 * in the current context.
 */
public class GLU
{
	private final com.jogamp.opengl.glu.GLU glu = new com.jogamp.opengl.glu.gl2.GLUgl2();

	public void gluPerspective(double fovy, double aspect, double zNear, double zFar)
	{
		glu.gluPerspective(fovy, aspect, zNear, zFar);
	}

	public int gluBuild2DMipmaps(int target, int internalFormat, int width, int height, int format, int type, byte[] data)
	{
		return glu.gluBuild2DMipmaps(target, internalFormat, width, height, format, type, ByteBuffer.wrap(data));
	}

	public GLUquadric gluNewQuadric()
	{
		return new GLUquadric(glu.gluNewQuadric());
	}

	public void gluDeleteQuadric(GLUquadric quadric)
	{
		glu.gluDeleteQuadric(quadric.quadric);
	}

	public void gluQuadricDrawStyle(GLUquadric quadric, int drawStyle)
	{
		glu.gluQuadricDrawStyle(quadric.quadric, drawStyle);
	}

	public void gluQuadricTexture(GLUquadric quadric, boolean textureCoords)
	{
		glu.gluQuadricTexture(quadric.quadric, textureCoords);
	}

	public void gluSphere(GLUquadric quadric, double radius, int slices, int stacks)
	{
		glu.gluSphere(quadric.quadric, radius, slices, stacks);
	}
}
