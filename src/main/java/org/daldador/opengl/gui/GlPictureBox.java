package org.daldador.opengl.gui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * See {@link GlComponent}
 * <p>
 * Shows a texture, with other textures while the mouse is over it or pressed and one behind it.
 * In colour mode the picture is tinted with the colour of its state.
 */
public abstract class GlPictureBox extends GlComponent
{
	/**
	 * Texture names. 0 stands for none set, since glGenTextures never hands out 0.
	 */
	private int texture = 0;
	private int overTexture = 0;
	private int downTexture = 0;
	private int backTexture = 0;
	/**
	 * Set by the caller; nothing here reads the picture to find out.
	 */
	private boolean pictureHaveAlphaLayer = false;
	/**
	 * When true, the picture is tinted with color, overColor or downColor, after its state.
	 */
	private boolean colorMode = false;
	private float[] color = new float[]{1.0f, 1.0f, 1.0f};
	/**
	 * overColor and downColor stay null until a length-3 array is given. They can't be set back to
	 * null.
	 */
	private float[] overColor = null;
	private float[] downColor = null;

	/*****************************************************************************************************/
	public GlPictureBox()
	{
	}
	/**
	 * Only the normal texture is given. The over, down and back textures stay 0.
	 */
	public GlPictureBox(int texture)
	{
		this.texture = texture;
	}

	/**
	 * The size stays the one given by setSize.
	 */
	public void pack()
	{
	}
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	/**
	 * GlComponent already keeps the hover and pressed states
	 */
	protected void onKeyPressed(KeyEvent ke)
	{
	}

	protected void onKeyReleased(KeyEvent ke)
	{
	}

	protected void onKeyTyped(KeyEvent ke)
	{
	}

	protected void onMouseClicked(MouseEvent me)
	{
	}

	protected void onMouseEntered(MouseEvent me)
	{
	}

	protected void onMouseExited(MouseEvent me)
	{
	}

	protected void onMousePressed(MouseEvent me)
	{
	}

	protected void onMouseReleased(MouseEvent me)
	{
	}

	protected void onMouseMoved(MouseEvent me)
	{
	}

	protected void onMouseDragged(MouseEvent me)
	{
	}
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	/**
		 Getters&Setters
		 - texture, overTexture, downTexture, backTexture
		 - pictureHaveAlphaLayer
		 - colorMode, color, overColor, downColor
	 */
	public void setTexture(int texture)
	{
		this.texture = texture;
	}
	public int getTexture()
	{
		return texture;
	}

	public void setOverTexture(int overTexture)
	{
		this.overTexture = overTexture;
	}
	public int getOverTexture()
	{
		return overTexture;
	}

	public void setDownTexture(int downTexture)
	{
		this.downTexture = downTexture;
	}
	public int getDownTexture()
	{
		return downTexture;
	}

	public void setBackTexture(int backTexture)
	{
		this.backTexture = backTexture;
	}
	public int getBackTexture()
	{
		return backTexture;
	}

	public void setPictureHaveAlphaLayer(boolean pictureHaveAlphaLayer)
	{
		this.pictureHaveAlphaLayer = pictureHaveAlphaLayer;
	}
	public boolean isPictureHaveAlphaLayer()
	{
		return pictureHaveAlphaLayer;
	}

	public void setColorMode(boolean colorMode)
	{
		this.colorMode = colorMode;
	}
	public boolean isColorMode()
	{
		return colorMode;
	}

	public void setColor(float[] color)
	{
		// Only arrays of length 3 are accepted, as in GlLabel.
		if (color.length == 3) this.color = color;
	}
	public float[] getColor()
	{
		return color;
	}

	public void setOverColor(float[] overColor)
	{
		// A null argument throws NullPointerException at the length check.
		if (overColor.length == 3) this.overColor = overColor;
	}
	public float[] getOverColor()
	{
		return overColor;
	}

	public void setDownColor(float[] downColor)
	{
		// A null argument throws NullPointerException at the length check.
		if (downColor.length == 3) this.downColor = downColor;
	}
	public float[] getDownColor()
	{
		return downColor;
	}
	/*****************************************************************************************************/
}
