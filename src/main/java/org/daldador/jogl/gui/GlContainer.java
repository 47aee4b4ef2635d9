/*
 * Paints a container by walking its component list in order and painting each child that
 * implements Drawable; other children are skipped. Event notification, packing and every key and
 * mouse hook are empty here, so this class neither lays out its children nor reacts to input.
 */
package org.daldador.jogl.gui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import net.java.games.jogl.GLDrawable;

import org.daldador.opengl.gui.GlComponent;

/**
 * @see org.daldador.opengl.gui.GlContainer
 * 
 * Implementation for OpenGL rendering 
 */

public class GlContainer extends org.daldador.opengl.gui.GlContainer
{
	public void glPaint(GLDrawable glDrawable)
	{
		GlComponent component;
		// List order is paint order, so later children are drawn after earlier ones.
		for(int i=0; i<list.size(); i++)
		{
			component = getGlComponent(i);
			if(component instanceof Drawable) ((Drawable)component).glPaint(glDrawable);
		}
		return;
	}

	public void notifyEvent(int id)
	{
		return;
	}

	public void pack()
	{
		return;
	}

	protected void onKeyPressed(KeyEvent e)
	{;}

	protected void onKeyReleased(KeyEvent e)
	{;}

	protected void onKeyTyped(KeyEvent e)
	{;}

	protected void onMouseClicked(MouseEvent e)
	{;}

	protected void onMouseEntered(MouseEvent e)
	{;}

	protected void onMousePressed(MouseEvent e)
	{;}

	protected void onMouseExited(MouseEvent e)
	{;}

	protected void onMouseReleased(MouseEvent e)
	{;}

	protected void onMouseMoved(MouseEvent e)
	{;}

	protected void onMouseDragged(MouseEvent e)
	{;}

}
