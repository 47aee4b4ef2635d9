package org.daldador.opengl.texture;

import org.daldador.util.picture.Picture;

/**
 * Reads pictures for a renderer's texture loader.
 */
public interface TextureLoader
{
	/**
	 * @return whether a usable picture was read
	 */
	public boolean readPicture(String path);

	/**
	 * @return the picture read, or null when there is none
	 */
	public Picture getPicture();
}
