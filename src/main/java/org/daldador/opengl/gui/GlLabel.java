/*
 * A non-interactive text component whose size always comes from calculateDimension(), which
 * subclasses implement. Moving it, resizing it or setting its centre repacks it, so the stored
 * size tracks the current text. When the label is owned with ownerOwnRegion set, a text change is
 * reported to the owner with event code 0 instead of repacking locally, so the owner can relayout.
 * Colours are kept as RGB arrays; the over and down colours start null.
 */
package org.daldador.opengl.gui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * See {@link GlComponent}
 *
 */
public abstract class GlLabel extends GlComponent
{	
	/**
	 * Text used until setText is called; the no-argument constructor keeps it.
	 */
	protected String text = "label";
	private float[] color = new float[]{1.0f, 1.0f, 1.0f};
	private float[] overColor = null;
	private float[] downColor = null;
	private boolean textCentered = false;
	
	/*****************************************************************************************************/
	public GlLabel()
	{	
	}
	public GlLabel(String text)
	{
		this();
		setText(text);
	}
	/*****************************************************************************************************/
	
	/*****************************************************************************************************/
	/** Ensure that center doesn't change when size changes */
	public void setCenter(Point center)
	{
		// Packs first so the centre-to-corner conversion uses the current text size. For a 40x10
		// text size, centre (100,100) gives location (80,105).
		pack();
		setLocation(center.x - getSize().width / 2, center.y
				+ getSize().height / 2);
	}
	
	public void setCenter(int x, int y)
	{
		setCenter(new Point(x, y));
	}
	
	/**
	 * Repacks after moving so the size reflects the current text.
	 */
	public void setLocation(Point location)
	{
		super.setLocation(location);
		pack();
	}
	
	public void setLocation(int x, int y)
	{
		setLocation(new Point(x, y));
	}
	
	public void setSize(int width, int height)
	{
		setSize(new Dimension(width, height));
	}

	/**
	 * Ignores the requested size; the size is always measured from the text.
	 */
	public void setSize(Dimension size)
	{
		pack();
		if (textCentered) setLocation(getCenter().x - getSize().width / 2, getCenter().y + getSize().height / 2);
	}
	/*****************************************************************************************************/
	
	/*****************************************************************************************************/
	public void pack()
	{
		// Calls super.setSize to bypass this class's setSize, which itself calls pack().
		super.setSize(calculateDimension());
	}
	
	protected abstract Dimension calculateDimension();	

	/*****************************************************************************************************/

	/*****************************************************************************************************/
	/**
	 * A label ignores input events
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
		 - text
		 - color
		 - overColor
		 - downColor
		 - textCentered
	 */
	public void setText(String text)
	{
		// Inside a GlCheckBox, notifyEvent(0) runs the check box's pack(), which packs this label
		// too.
		this.text = text;
		if(getOwner() != null && ownerOwnRegion)
		{
			// 0 : tells the owner that the size changed
			getOwner().notifyEvent(0);
		}
		else
		{
			pack();
		}
	}
	public String getText()
	{
		return text;
	}
	
	public void setColor(float[] color)
	{
		// Ignores arrays that are not three RGB components and keeps the previous colour.
		if (color.length == 3) this.color = color;
	}
	public float[] getColor()
	{
		return color;
	}
	
	public void setOverColor(float[] overColor)
	{
		if (overColor.length == 3) this.overColor = overColor;
	}
	public float[] getOverColor()
	{
		return overColor;
	}
	
	public void setDownColor(float[] downColor)
	{
		if (downColor.length == 3) this.downColor = downColor;
	}
	public float[] getDownColor()
	{
		return downColor;
	}
	
	public void setTextCentered(boolean value)
	{
		textCentered = value;
	}
	public boolean getTextCentered()
	{
		return textCentered;
	}
	/*****************************************************************************************************/
}
