/*
 * Holds the choices for loading an OpenGL scene: renderer, optional renderer-specific
 * capabilities, fullscreen flag, screen resolution and scene dimension. Every constructor funnels
 * into the five-argument one, filling gaps with the static defaults and null capabilities.
 * Renderer and capabilities are fixed at construction, while the other three values can be changed
 * afterwards, as the settings dialog does before loading.
 */
package org.daldador.opengl.load;

import java.awt.Dimension;

import org.daldador.util.log.Output;

public class Settings<T>
{
	private boolean fullscreen;
	private Dimension screenResolution;
	private Dimension sceneDimension;

	/**
	 * OpenGl implementation
	 */
	public static enum Renderer
	{
		GL4JAVA, JOGL, JOGL_JSR231
	}
	
	private final Renderer glRenderer;
	/**
	 * Renderer-specific capabilities for the OpenGl component
	 */
	public final T glCapabilities;
	
	public static final Dimension DEFAULT_SCENE_DIMENSION = new Dimension(640, 480);
	public static final Dimension DEFAULT_SCREEN_RESOLUTION = new Dimension(800, 600);
	public static final boolean DEFAULT_FULLSCREEN_MODE = false;

	
	public Settings(Renderer renderer)
	{
		this(renderer, DEFAULT_SCENE_DIMENSION);
	}
	
	public Settings(Renderer renderer, Dimension sceneDim)
	{
		this(renderer, sceneDim, DEFAULT_FULLSCREEN_MODE, DEFAULT_SCREEN_RESOLUTION, null);
	}

	public Settings(Renderer renderer, boolean fullscreenMode, Dimension screenResolution)
	{
		this(renderer, DEFAULT_SCENE_DIMENSION, fullscreenMode, screenResolution, null);
	}
	
	public Settings(Renderer renderer, T glCapabilities)
	{
		this(renderer, DEFAULT_SCENE_DIMENSION, DEFAULT_FULLSCREEN_MODE, DEFAULT_SCREEN_RESOLUTION, glCapabilities);
	}
	
	public Settings(Renderer renderer, Dimension sceneDim, boolean fullscreenMode, Dimension screenResolution, T glCapabilities)
	{
		this.glRenderer = renderer;
		this.sceneDimension = sceneDim;
		this.fullscreen = fullscreenMode;
		// The constructor's resolution goes through the setter, so even the initial value is
		// snapped to a size that Screen supports.
		setScreenResolution(screenResolution);
		this.glCapabilities = glCapabilities;
	}
	
	public boolean isFullscreen()
	{
		return fullscreen;
	}
	public void setFullscreen(boolean fullscreen)
	{
		this.fullscreen = fullscreen;
	}
	public Dimension getScreenResolution()
	{
		return screenResolution;
	}
	public void setScreenResolution(Dimension screenResolution)
	{
		// Screen chooses the supported resolution to keep. When it differs from the requested one,
		// a notice with the chosen width and height is printed.
		this.screenResolution = Screen.getCloserSupportedResolution(screenResolution);
		if(!this.screenResolution.equals(screenResolution))
		{
			Output.outPrintln("Resolution not supported, using : " + this.screenResolution.width + "x" + this.screenResolution.height);
		}
	}
	public Dimension getSceneDimension()
	{
		return sceneDimension;
	}
	public void setSceneDimension(Dimension sceneDimension)
	{
		this.sceneDimension = sceneDimension;
	}
	public Renderer getRenderer()
	{
		return glRenderer;
	}
}
