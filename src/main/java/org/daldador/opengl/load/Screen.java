package org.daldador.opengl.load;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsEnvironment;
import java.util.Vector;

public class Screen
{
	/**
	 * @return the distinct sizes of the default screen device's display modes, in their order
	 */
	public static Vector<Dimension> getScreenResolutions()
	{
		Vector<Dimension> resolutions = new Vector<Dimension>();
		for(DisplayMode mode : GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDisplayModes())
		{
			Dimension resolution = new Dimension(mode.getWidth(), mode.getHeight());
			// Dimension.equals compares width and height, so modes that differ only in depth or
			// refresh rate appear once.
			if(!resolutions.contains(resolution))
			{
				resolutions.add(resolution);
			}
		}
		return resolutions;
	}

	/**
	 * @return the listed resolution nearest the one asked for (that one itself when it is listed)
	 */
	public static Dimension getCloserSupportedResolution(Dimension resolution)
	{
		Dimension closer = resolution;
		long closerDistance = Long.MAX_VALUE;
		for(Dimension listed : getScreenResolutions())
		{
			long dw = listed.width - resolution.width;
			long dh = listed.height - resolution.height;
			// Squared distance in long. Asked 1280x720: 1280x800 gives 6400, 1366x768 gives 9700.
			long distance = dw * dw + dh * dh;
			// A strict "<" keeps the first of equally near sizes. With no modes listed, the one
			// asked for is returned.
			if(distance < closerDistance)
			{
				closerDistance = distance;
				closer = listed;
			}
		}
		return closer;
	}
}
