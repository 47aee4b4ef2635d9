/*
 * Keeps no state: the one INSTANCE looks up the calling thread's current context on every call, so
 * a call reaches whatever context is current and fails in getCurrentGL when none is.
 */
package net.java.games.jogl;

import java.nio.ByteBuffer;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

/**
 * Part of the JOGL 1.1 stand-in: hands each GL call on to the GL2 of JOGL 2.6.0's current context.
 * JOGL 1's array forms go to JOGL 2's forms with offset 0 or a wrapped buffer.
 */
final class ForwardingGL implements GL
{
	static final ForwardingGL INSTANCE = new ForwardingGL();

	private static GL2 gl2()
	{
		return GLContext.getCurrentGL().getGL2();
	}

	public void glBegin(int mode)
	{
		gl2().glBegin(mode);
	}

	public void glBindTexture(int target, int texture)
	{
		gl2().glBindTexture(target, texture);
	}

	public void glBlendFunc(int sfactor, int dfactor)
	{
		gl2().glBlendFunc(sfactor, dfactor);
	}

	public void glCallList(int list)
	{
		gl2().glCallList(list);
	}

	public void glCallLists(int n, int type, byte[] lists)
	{
		gl2().glCallLists(n, type, ByteBuffer.wrap(lists));
	}

	public void glClear(int mask)
	{
		gl2().glClear(mask);
	}

	public void glClearColor(float red, float green, float blue, float alpha)
	{
		gl2().glClearColor(red, green, blue, alpha);
	}

	public void glClearDepth(double depth)
	{
		gl2().glClearDepth(depth);
	}

	public void glColor3f(float red, float green, float blue)
	{
		gl2().glColor3f(red, green, blue);
	}

	public void glDeleteLists(int list, int range)
	{
		gl2().glDeleteLists(list, range);
	}

	public void glDeleteTextures(int n, int[] textures)
	{
		gl2().glDeleteTextures(n, textures, 0);
	}

	public void glDepthFunc(int func)
	{
		gl2().glDepthFunc(func);
	}

	public void glDepthMask(boolean flag)
	{
		gl2().glDepthMask(flag);
	}

	public void glDisable(int cap)
	{
		gl2().glDisable(cap);
	}

	public void glEnable(int cap)
	{
		gl2().glEnable(cap);
	}

	public void glEnd()
	{
		gl2().glEnd();
	}

	public void glEndList()
	{
		gl2().glEndList();
	}

	public int glGenLists(int range)
	{
		return gl2().glGenLists(range);
	}

	public void glGenTextures(int n, int[] textures)
	{
		gl2().glGenTextures(n, textures, 0);
	}

	public void glHint(int target, int mode)
	{
		gl2().glHint(target, mode);
	}

	public boolean glIsEnabled(int cap)
	{
		return gl2().glIsEnabled(cap);
	}

	public boolean glIsTexture(int texture)
	{
		return gl2().glIsTexture(texture);
	}

	public void glLineWidth(float width)
	{
		gl2().glLineWidth(width);
	}

	public void glListBase(int base)
	{
		gl2().glListBase(base);
	}

	public void glLoadIdentity()
	{
		gl2().glLoadIdentity();
	}

	public void glMatrixMode(int mode)
	{
		gl2().glMatrixMode(mode);
	}

	public void glNewList(int list, int mode)
	{
		gl2().glNewList(list, mode);
	}

	public void glNormal3f(float nx, float ny, float nz)
	{
		gl2().glNormal3f(nx, ny, nz);
	}

	public void glOrtho(double left, double right, double bottom, double top, double zNear, double zFar)
	{
		gl2().glOrtho(left, right, bottom, top, zNear, zFar);
	}

	public void glPixelStorei(int pname, int param)
	{
		gl2().glPixelStorei(pname, param);
	}

	public void glPointSize(float size)
	{
		gl2().glPointSize(size);
	}

	public void glPopAttrib()
	{
		gl2().glPopAttrib();
	}

	public void glPopMatrix()
	{
		gl2().glPopMatrix();
	}

	public void glPushAttrib(int mask)
	{
		gl2().glPushAttrib(mask);
	}

	public void glPushMatrix()
	{
		gl2().glPushMatrix();
	}

	public void glRasterPos3f(float x, float y, float z)
	{
		gl2().glRasterPos3f(x, y, z);
	}

	public void glRotatef(float angle, float x, float y, float z)
	{
		gl2().glRotatef(angle, x, y, z);
	}

	public void glShadeModel(int mode)
	{
		gl2().glShadeModel(mode);
	}

	public void glTexCoord2f(float s, float t)
	{
		gl2().glTexCoord2f(s, t);
	}

	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border, int format, int type, byte[] pixels)
	{
		gl2().glTexImage2D(target, level, internalFormat, width, height, border, format, type, ByteBuffer.wrap(pixels));
	}

	public void glTexParameteri(int target, int pname, int param)
	{
		gl2().glTexParameteri(target, pname, param);
	}

	public void glTranslated(double x, double y, double z)
	{
		gl2().glTranslated(x, y, z);
	}

	public void glTranslatef(float x, float y, float z)
	{
		gl2().glTranslatef(x, y, z);
	}

	public void glVertex2i(int x, int y)
	{
		gl2().glVertex2i(x, y);
	}

	public void glVertex3f(float x, float y, float z)
	{
		gl2().glVertex3f(x, y, z);
	}

	public void glViewport(int x, int y, int width, int height)
	{
		gl2().glViewport(x, y, width, height);
	}
}
