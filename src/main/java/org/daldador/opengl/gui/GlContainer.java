/*
 * A component that holds child components in an ordered Vector. Every input callback first runs
 * GlComponent's own handling for the container. It then forwards the event to each child in index
 * order, unless ownRegion is set, in which case the subclass routes events itself. Adding or
 * removing a child keeps the child's owner pointer in step. notifyEvent lets children report
 * changes by integer code.
 */
package org.daldador.opengl.gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

/**
 * 
 * See {@link GlComponent}
 *
 */
public abstract class GlContainer extends GlComponent implements KeyListener, MouseListener, MouseMotionListener 
{
	/**
	 * Children in insertion order; this is also the order in which events are forwarded.
	 */
	protected Vector<GlComponent> list = null;
	/**
	 * When true, the container does not forward input to its children.
	 */
	protected boolean ownRegion = false;

	public GlContainer() 
	{
		super();
		list = new Vector<GlComponent>();
	}
	
	public abstract void notifyEvent(int event);

	public void keyTyped(KeyEvent ke) 
	{
		super.keyTyped(ke);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).keyTyped(ke);
			}
		}
	}

	public void keyPressed(KeyEvent ke) 
	{
		super.keyPressed(ke);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).keyPressed(ke);
			}
		}
	}

	public void keyReleased(KeyEvent ke) 
	{
		super.keyReleased(ke);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).keyReleased(ke);
			}
		}
	}

	public void mouseClicked(MouseEvent me) 
	{
		super.mouseClicked(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseClicked(me);
			}
		}
	}

	public void mouseEntered(MouseEvent me) 
	{
		super.mouseEntered(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseEntered(me);
			}
		}
	}

	public void mouseExited(MouseEvent me) 
	{
		super.mouseExited(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseExited(me);
			}
		}
	}

	public void mousePressed(MouseEvent me) 
	{
		super.mousePressed(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mousePressed(me);
			}
		}
	}

	public void mouseReleased(MouseEvent me) 
	{
		super.mouseReleased(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseReleased(me);
			}
		}
	}

	public void mouseMoved(MouseEvent me) 
	{
		super.mouseMoved(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseMoved(me);
			}
		}
	}

	public void mouseDragged(MouseEvent me) 
	{
		super.mouseDragged(me);
		if(!ownRegion)
		{
			for (int i = 0; i < list.size(); i++) {
				getGlComponent(i).mouseDragged(me);
			}
		}
	}
	
	/**
	 * Sets the owner so the child can call notifyEvent. Adding the same component twice lists it
	 * twice, and it then receives each event twice.
	 */
	public void addComponent(GlComponent component)
	{
		component.setOwner(this);
		list.add(component);
	}
	
	/**
	 * Clears the owner even if the component was not in the list; the return value tells whether
	 * it was found.
	 */
	public boolean removeComponent(GlComponent component)
	{
		component.setOwner(null);
		return list.remove(component);
	}
	
	public GlComponent getGlComponent(int index)
	{
		return list.get(index);
	}
	
	/**
	 * Returns the first child whose non-null name equals the argument, or null when none matches.
	 */
	public GlComponent getGlComponent(String name)
	{
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).getName() != null && list.get(i).getName().equals(name)) 
			{
				return list.get(i);
			}
		}
		return null;
	}
	
}
