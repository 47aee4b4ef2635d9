package net.java.games.jogl;

import java.awt.Dimension;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Stand-in for JOGL 1.1's GLDrawable, with the members this project calls. GLCanvas hands its
 * listeners a view of itself of this type, backed by JOGL 2.6.0.
 */
public interface GLDrawable
{
	GL getGL();

	GLU getGLU();

	Dimension getSize();

	void addKeyListener(KeyListener listener);

	void addMouseListener(MouseListener listener);

	void addMouseMotionListener(MouseMotionListener listener);
}
