package org.daldador.util.picture;

import org.daldador.opengl.texture.TextureLoader;

public class PictureEffects
{
	/**
	 * Reads the picture through the loader and returns an RGBA copy whose alpha is each pixel's
	 * brightness: black becomes transparent.
	 */
	public static Picture createsAlphaLayer(TextureLoader loader, String path)
	{
		loader.readPicture(path);
		Picture picture = loader.getPicture();
		// The picture is its own mask: each pixel's alpha comes from its own colour.
		return createsMaskEffect(picture, picture);
	}

	/**
	 * @return an RGBA copy of picture whose alpha is the mask's brightness at the same pixel
	 */
	public static Picture createsMaskEffect(Picture mask, Picture picture)
	{
		// The size comes from picture, so the mask must be at least as large.
		int width = picture.getWidth();
		int height = picture.getHeight();
		byte[] pixels = new byte[width * height * 4];
		int i = 0;
		for(int y = 0; y < height; y++)
		{
			for(int x = 0; x < width; x++)
			{
				byte[] color = picture.getColor(x, y);
				byte[] maskColor = mask.getColor(x, y);
				pixels[i++] = color[0];
				pixels[i++] = color[1];
				pixels[i++] = color[2];
				// Mean of the three bytes, read unsigned. (255, 255, 0) gives 170, and 255 at most
				// always fits.
				pixels[i++] = (byte)(((maskColor[0] & 0xff) + (maskColor[1] & 0xff) + (maskColor[2] & 0xff)) / 3);
			}
		}
		return new Picture(width, height, pixels, true);
	}
}
