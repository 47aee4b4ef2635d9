package org.daldador.opengl.scene;

/**
 * A window or applet that hosts a GL scene in its component T.
 */
public interface SceneContainer<T>
{
	/**
	 * The component the scene draws in, of the container's type T.
	 */
	public T getGlScene();
}
