package org.daldador.opengl.load;

import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import org.daldador.jogl.container.FrameContainer;
import org.daldador.util.log.Output;

/**
 * Starts a scene: asks its settings with the settings dialog, then opens it in its container.
 */
public class Load
{
	public static void loadScene(String title, Class<?> sceneClass, Settings.Renderer renderer)
	{
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		Settings<Object> settings = new Settings<Object>(renderer);
		// The dialog is modal: this returns once "Load the Scene !" has stored the settings.
		new SettingGUI(title, settings, device.isFullScreenSupported()).setVisible(true);

		switch(renderer)
		{
			case JOGL:
				// Started before it goes full screen or becomes visible.
				FrameContainer frame = new FrameContainer(title, sceneClass, settings);
				frame.start();
				if(settings.isFullscreen())
				{
					// Display modes change only in full-screen exclusive mode, so the window goes
					// full screen first.
					device.setFullScreenWindow(frame);
					Dimension resolution = settings.getScreenResolution();
					if(device.isDisplayChangeSupported())
					{
						// The first mode of that size is taken, whatever its bit depth and refresh
						// rate. Without a match, the current mode stays.
						for(DisplayMode mode : device.getDisplayModes())
						{
							if(mode.getWidth() == resolution.width && mode.getHeight() == resolution.height)
							{
								device.setDisplayMode(mode);
								break;
							}
						}
					}
				}
				else
				{
					frame.setVisible(true);
				}
				break;

			default:
				// For other renderers only this message appears, and nothing opens.
				Output.errPrintln("No scene container for the renderer " + renderer);
		}
	}
}
