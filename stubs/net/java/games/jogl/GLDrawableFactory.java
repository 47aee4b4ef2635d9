package net.java.games.jogl;

/**
 * Stand-in for JOGL 1.1's GLDrawableFactory: makes the canvas that hands on to JOGL 2.6.0.
 */
public class GLDrawableFactory
{
	private static final GLDrawableFactory FACTORY = new GLDrawableFactory();

	public static GLDrawableFactory getFactory()
	{
		return FACTORY;
	}

	public GLCanvas createGLCanvas(GLCapabilities capabilities)
	{
		return new GLCanvas(capabilities);
	}
}
