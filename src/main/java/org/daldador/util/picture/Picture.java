package org.daldador.util.picture;

import java.util.Arrays;

/**
 * Pixels as one byte array of tightly packed rows, bottom row first, three (RGB) or four (RGBA)
 * bytes a pixel, red first.
 */
public class Picture
{
	/**
	 * The formats as glTexImage2D takes them (GL_RGB, GL_RGBA).
	 */
	public static final int RGB = 0x1907;
	public static final int RGBA = 0x1908;

	private final int width;
	private final int height;
	/**
	 * The array is kept, not copied, so later writes to it show in the picture.
	 */
	private final byte[] pixels;
	private final boolean alphaLayer;

	public Picture(int width, int height, byte[] pixels, boolean alphaLayer)
	{
		this.width = width;
		this.height = height;
		this.pixels = pixels;
		this.alphaLayer = alphaLayer;
	}

	public byte[] getPixels()
	{
		return pixels;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getFormat()
	{
		return alphaLayer ? RGBA : RGB;
	}

	public int getInternalFormat()
	{
		// The texture keeps as many components as the pixels have, 3 or 4.
		return getFormat();
	}

	/**
	 * @return the component bytes of the pixel at column x of row y (row 0 is the bottom one)
	 */
	public byte[] getColor(int x, int y)
	{
		int components = alphaLayer ? 4 : 3;
		// Example: width 4, RGB, pixel (1, 2) gives (2 * 4 + 1) * 3 = 27, so bytes 27 to 29.
		int index = (y * width + x) * components;
		return Arrays.copyOfRange(pixels, index, index + components);
	}
}
