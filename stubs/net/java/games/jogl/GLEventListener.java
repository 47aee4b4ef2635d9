package net.java.games.jogl;

import java.util.EventListener;

/**
 * Stand-in for JOGL 1.1's GLEventListener. GLCanvas adapts it to JOGL 2.6.0's listener.
 */
public interface GLEventListener extends EventListener
{
	void init(GLDrawable drawable);

	void display(GLDrawable drawable);

	void reshape(GLDrawable drawable, int x, int y, int width, int height);

	void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged);
}
