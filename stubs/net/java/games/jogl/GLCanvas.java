package net.java.games.jogl;

import java.awt.Dimension;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import com.jogamp.opengl.GLAutoDrawable;

/**
 * Stand-in for JOGL 1.1's GLCanvas: JOGL 2.6.0's AWT canvas. A JOGL 1 listener is adapted and
 * handed a GLDrawable view of this canvas.
 */
public class GLCanvas extends com.jogamp.opengl.awt.GLCanvas
{
	private final View view = new View();
	private final GLU glu = new GLU();

	GLCanvas(GLCapabilities capabilities)
	{
		super(capabilities);
		// JOGL 2 skips a paint that comes before its own listener has seen the canvas shown, as
		// one can when the window is shown from outside the event thread; JOGL 1.1 drew on it. So
		// the canvas paints again once shown.
		addHierarchyListener(event -> {
			if((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && isShowing()) repaint();
		});
	}

	public void addGLEventListener(final GLEventListener listener)
	{
		addGLEventListener(new com.jogamp.opengl.GLEventListener()
		{
			public void init(GLAutoDrawable drawable)
			{
				listener.init(view);
			}

			public void display(GLAutoDrawable drawable)
			{
				listener.display(view);
			}

			public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height)
			{
				listener.reshape(view, x, y, width, height);
			}

			public void dispose(GLAutoDrawable drawable)
			{
			}
		});
	}

	/**
	 * The JOGL 1 drawable that the listeners of this canvas are given.
	 */
	final class View implements GLDrawable
	{
		GLCanvas canvas()
		{
			return GLCanvas.this;
		}

		public GL getGL()
		{
			// Every canvas shares this GL, which acts on the current context, unlike JOGL 1.1,
			// where each drawable has its own GL.
			return ForwardingGL.INSTANCE;
		}

		public GLU getGLU()
		{
			return glu;
		}

		public Dimension getSize()
		{
			return GLCanvas.this.getSize();
		}

		public void addKeyListener(KeyListener listener)
		{
			GLCanvas.this.addKeyListener(listener);
		}

		public void addMouseListener(MouseListener listener)
		{
			GLCanvas.this.addMouseListener(listener);
		}

		public void addMouseMotionListener(MouseMotionListener listener)
		{
			GLCanvas.this.addMouseMotionListener(listener);
		}
	}
}
