/*
 * Base of the GUI: a component with a location, a size, enabled and visible flags, and one
 * optional key, mouse and mouse-motion listener each. The location is the top-left corner, with y
 * increasing upward, so the region spans y from location.y - height to location.y. Each AWT
 * callback first applies a gate (hover, region or enabled), then runs the subclass's on* hook,
 * then forwards the event to the registered listener. Hover enter and exit are worked out from
 * mouse movement. Subclasses supply pack() and the on* hooks.
 */
package org.daldador.opengl.gui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * 
 * A 2D swing-like user interface.
 * <p>
 * Like java.awt.Component .
 */
public abstract class GlComponent implements KeyListener, MouseListener, MouseMotionListener
{
	private GlContainer owner = null;
	private String name = null;
	private Point location = new Point(0, 0);
	private Dimension size = new Dimension(20, 20);
	/**
	 * Derived from location and size, and recomputed by onResize whenever either setter runs.
	 */
	protected Point center = new Point(location.x + size.width / 2, location.y - size.height / 2);
	
	private boolean enable = true;
	private boolean visible = true;
	
	protected boolean mouseHover = false;
	protected boolean mouseDown = false;

	protected final int boundarySpace = 2;
	
	private boolean drawRegion = false;
	private float[] backColor = null;
	private float[] disabledColor = new float[]{0.4f, 0.4f, 0.4f};
	
	/*****************************************************************************************************/
	public GlComponent()
	{
	}
	public GlComponent(GlContainer owner)
	{
		this.owner = owner;
	}
	
	/**
	 * With location (10,50) and size 20x20, center becomes (20,40).
	 */
	protected void onResize()
	{
		center = new Point(location.x + size.width / 2, location.y - size.height / 2);
	}
	public abstract void pack();
	/*****************************************************************************************************/
	
	/*****************************************************************************************************/
	/*						KEY LISTENER								*/
	protected abstract void onKeyPressed(KeyEvent ke);
	protected abstract void onKeyReleased(KeyEvent ke);
	protected abstract void onKeyTyped(KeyEvent ke);
	/**
	 * Holds one listener; addKeyListener replaces any earlier one.
	 */
	private KeyListener keyListener = null;
	public void addKeyListener(KeyListener kl)
	{
		keyListener = kl;
	}
	/**
	 * Dispatches on the event ID to the matching listener method; IDs other than the three key
	 * types are ignored.
	 */
	protected void processKeyEvent(KeyEvent ke)
	{
		if (keyListener != null && isEnable())
		{
			switch (ke.getID())
			{
				case KeyEvent.KEY_TYPED:
				{
					keyListener.keyTyped(ke);
					break;
				}
				case KeyEvent.KEY_PRESSED:
				{
					keyListener.keyPressed(ke);
					break;
				}
				case KeyEvent.KEY_RELEASED:
				{
					keyListener.keyReleased(ke);
					break;
				}
			}
		}
	}
	/**
	 * Key events reach a component only while the mouse hovers over it and it is enabled; there is
	 * no focus concept.
	 */
	public void keyPressed(KeyEvent ke)
	{
		if (mouseHover && isEnable())
		{
			onKeyPressed(ke);			
			processKeyEvent(ke);
		}
	}

	public void keyReleased(KeyEvent ke)
	{
		if (mouseHover && isEnable())
		{
			onKeyReleased(ke);
			processKeyEvent(ke);
		}
	}

	public void keyTyped(KeyEvent ke)
	{
		if (mouseHover && isEnable())
		{
			onKeyTyped(ke);
			processKeyEvent(ke);
		}
	}
	/*						KEY LISTENER								*/
	/*****************************************************************************************************/
	
	
	/*****************************************************************************************************/
	/*						MOUSE LISTENER								*/
	protected abstract void onMouseClicked(MouseEvent me);
	protected abstract void onMouseEntered(MouseEvent me);
	protected abstract void onMousePressed(MouseEvent me);
	protected abstract void onMouseExited(MouseEvent me);
	protected abstract void onMouseReleased(MouseEvent me);
	private MouseListener mouseListener = null;
	public void addMouseListener(MouseListener ml)
	{
		mouseListener = ml;
	}
	protected void processMouseEvent(MouseEvent me)
	{
		if (mouseListener != null && isEnable())
		{
			switch (me.getID())
			{
				case MouseEvent.MOUSE_CLICKED:
				{
					mouseListener.mouseClicked(me);
					break;
				}
				case MouseEvent.MOUSE_ENTERED:
				{
					mouseListener.mouseEntered(me);
					break;
				}
				case MouseEvent.MOUSE_EXITED:
				{
					mouseListener.mouseExited(me);
					break;
				}
				case MouseEvent.MOUSE_PRESSED:
				{
					mouseListener.mousePressed(me);
					break;
				}
				case MouseEvent.MOUSE_RELEASED:
				{
					mouseListener.mouseReleased(me);
					break;
				}
			}
		}
	}
	/**
	 * Sets mouseHover, which gates the key events, before running the hook and listener.
	 */
	public void mouseEntered(MouseEvent me)
	{
		if (isEnable())
		{
			mouseHover = true;
			onMouseEntered(me);
			if (mouseListener != null)
			{
				mouseListener.mouseEntered(me);
			}
		}
	}

	/**
	 * Also clears mouseDown, so a press that leaves the region is not treated as still held.
	 */
	public void mouseExited(MouseEvent me)
	{
		if (isEnable())
		{
			mouseHover = false;
			mouseDown = false;
			onMouseExited(me);
			if (mouseListener != null)
			{
				mouseListener.mouseExited(me);
			}
		}
	}
	
	/**
	 * When true the owner owns the region and the component receives every event,<br>
	 * otherwise the component receives events only when the mouse is over its region.<br> 
	 */
	public boolean ownerOwnRegion = false;	

	/**
	 * With ownerOwnRegion set, the enabled check is skipped here; processMouseEvent still checks
	 * it before calling the listener.
	 */
	public void mousePressed(MouseEvent me)
	{
		if (ownerOwnRegion || (isMouseOver(me) && isEnable()))
		{
			mouseDown = true;
			onMousePressed(me);
			processMouseEvent(me);
		}
	}

	public void mouseReleased(MouseEvent me)
	{
		if (ownerOwnRegion || (isMouseOver(me) && isEnable()))
		{
			mouseDown = false;
			onMouseReleased(me);
			processMouseEvent(me);
		}
	}

	public void mouseClicked(MouseEvent me)
	{
		if (ownerOwnRegion || (isMouseOver(me) && isEnable()))
		{
			onMouseClicked(me);
			processMouseEvent(me);
		}
	}
	/*						MOUSE LISTENER								*/
	/*****************************************************************************************************/
	
	
	/*****************************************************************************************************/
	/*						MOUSE MOTION LISTENER								*/
	protected abstract void onMouseMoved(MouseEvent me);
	protected abstract void onMouseDragged(MouseEvent me);
	private MouseMotionListener mouseMotionListener = null;
	public void addMouseMotionListener(MouseMotionListener mml)
	{
		mouseMotionListener = mml;
	}
	protected void processMouseMotionEvent(MouseEvent me)
	{
		if (mouseMotionListener != null && isEnable())
		{
			switch (me.getID())
			{
				case MouseEvent.MOUSE_MOVED:
				{
					mouseMotionListener.mouseMoved(me);
					break;
				}
				case MouseEvent.MOUSE_DRAGGED:
				{
					mouseMotionListener.mouseDragged(me);
					break;
				}
			}
		}
	}
	/**
	 * Synthesises enter and exit from movement. When the pointer moves into the region with
	 * mouseHover false, the moved hook and listener run first and then mouseEntered sets the
	 * hover. Moving out while hovering calls mouseExited.
	 */
	public void mouseMoved(MouseEvent me)
	{
		if (isEnable())
		{
			if (ownerOwnRegion || isMouseOver(me))
			{
				onMouseMoved(me);
				processMouseMotionEvent(me);
				if (!mouseHover)		// mouseEntered not be fired
				{
					mouseEntered(me);
				}
			} else
			{
				if (mouseHover)		// mouseExited not be fired
				{
					mouseExited(me);
				}
			}
		}
	}

	/**
	 * The dragged hook runs even outside the region, so a drag that began on the component is
	 * still followed; only the listener is limited to the region.
	 */
	public void mouseDragged(MouseEvent me)
	{
		if (isEnable())
		{
			onMouseDragged(me);
			if (ownerOwnRegion || isMouseOver(me))
			{
				processMouseMotionEvent(me);
			}
		}
	}
	/*						MOUSE MOTION LISTENER								*/
	/*****************************************************************************************************/
	
	
	/*****************************************************************************************************/
	private boolean isMouseOver(MouseEvent me)
	{
		int x = me.getX();
		int y = me.getY();

		// The bounds are inclusive on all four sides. For location (10,50) and size 20x20, it
		// accepts x in 10..30 and y in 30..50.
		if (x >= getLocation().x
				&& x <= getLocation().x + getSize().width
				&& y >= getLocation().y - getSize().height
				&& y <= getLocation().y)
			return true;
		return false;
	}
	/*****************************************************************************************************/
	
	
	/*****************************************************************************************************/
	/*							Getters and Setters									*/
	/**
	 * 		Getters and Setters
	 - enable
	 - visible
	 - location
     - size
	 - drawRegion
	 - center
	 - backColor
	 - disabledColor
	 - name
	 - owner
	 */
	public boolean isEnable()
	{
		return enable;
	}

	public void setEnable(boolean enable)
	{
		this.enable = enable;
	}
	
	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	/**
	 * Returns the stored Point itself. Changes must go through setLocation so that center is
	 * recomputed.
	 */
	public Point getLocation()
	{
		return location;
	}

	public void setLocation(int x, int y)
	{
		setLocation(new Point(x, y));
	}
	
	public void setLocation(Point location)
	{
		this.location = location;
		onResize();
	}
	
	public Dimension getSize()
	{
		return size;
	}

	public void setSize(int width, int height)
	{
		setSize(new Dimension(width, height));
	}

	public void setSize(Dimension size)
	{
		this.size = size;
		onResize();
	}
	
	public boolean isDrawRegion()
	{
		return drawRegion;
	}

	public void setDrawRegion(boolean drawRegion)
	{
		this.drawRegion = drawRegion;
	}
	
	public Point getCenter()
	{
		return center;
	}
	
	public void setCenter(int x, int y)
	{
		setCenter(new Point(x, y));
	}
	
	/**
	 * Converts a centre to the top-left location using integer halves. For size 20x10, center
	 * (100,100) gives location (90,105).
	 */
	public void setCenter(Point center)
	{
		setLocation(center.x - getSize().width / 2, center.y
				+ getSize().height / 2);
	}
	
	/**
	 * Arrays whose length is not 3 (RGB) are ignored silently, and the previous colour stays.
	 */
	public void setBackColor(float[] backColor)
	{
		if(backColor.length == 3) this.backColor = backColor;
	}
	
	public float[] getBackColor()
	{
		return backColor;
	}
	
	public void setDisabledColor(float[] disabledColor)
	{
		if(disabledColor.length == 3) this.disabledColor = disabledColor;
	}
	
	public float[] getDisabledColor()
	{
		return disabledColor;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public GlContainer getOwner()
	{
		return owner;
	}

	public void setOwner(GlContainer owner)
	{
		this.owner = owner;
	}
	/*****************************************************************************************************/
}
