package net.java.games.jogl;

import com.jogamp.opengl.GLProfile;

/**
 * Stand-in for JOGL 1.1's GLCapabilities: JOGL 2.6.0's capabilities for the GL2 profile, which
 * holds the fixed pipeline this project draws with.
 */
public class GLCapabilities extends com.jogamp.opengl.GLCapabilities
{
	public GLCapabilities()
	{
		super(GLProfile.get(GLProfile.GL2));
	}
}
