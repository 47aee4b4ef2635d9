/*
 * Camera contract: a time-driven update plus a view setup on a GLDrawable.
 */
package org.daldador.jogl.camera;

import net.java.games.jogl.GLDrawable;

public interface Camera
{

	public void update(long time);
	
	public void lookAt(GLDrawable drawable);
}
