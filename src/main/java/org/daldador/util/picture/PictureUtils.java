package org.daldador.util.picture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class PictureUtils
{
	/**
	 * Reads the picture at that classpath resource, else the file of that path (any format that
	 * ImageIO reads: PNG, GIF, JPEG, BMP).
	 * @throws IOException when neither can be read
	 */
	public static Picture read(String path) throws IOException
	{
		// A path without a leading "/" resolves against this class's package, one with it against
		// the classpath root.
		URL resource = PictureUtils.class.getResource(path);
		File file = new File(path);
		// ImageIO.read returns null when no reader knows the format, which also ends in the
		// IOException.
		BufferedImage image = resource != null ? ImageIO.read(resource) : file.isFile() ? ImageIO.read(file) : null;
		if(image == null)
		{
			throw new IOException("Can't read the picture " + path);
		}

		// Four bytes a pixel with alpha, else three.
		boolean alphaLayer = image.getColorModel().hasAlpha();
		int width = image.getWidth();
		int height = image.getHeight();
		byte[] pixels = new byte[width * height * (alphaLayer ? 4 : 3)];
		int i = 0;
		// The picture's rows go bottom first, the image's top first.
		for(int y = height - 1; y >= 0; y--)
		{
			for(int x = 0; x < width; x++)
			{
				int argb = image.getRGB(x, y);
				// The shift and cast keep one byte. 0xFF336699 gives 0x33, 0x66, 0x99 and, with
				// alpha, 0xFF.
				pixels[i++] = (byte)(argb >> 16);
				pixels[i++] = (byte)(argb >> 8);
				pixels[i++] = (byte)argb;
				if(alphaLayer) pixels[i++] = (byte)(argb >> 24);
			}
		}
		return new Picture(width, height, pixels, alphaLayer);
	}
}
