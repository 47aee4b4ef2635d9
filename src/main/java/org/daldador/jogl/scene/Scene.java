/*
 * Base for a JOGL scene that acts as GL event listener and as window, key and mouse listener.
 * reshape sets a perspective projection, and init registers the input listeners and creates an
 * animator. Each display call first resolves any pending pick, then updates the FPS counter,
 * advances movements and lets the subclass draw. Mouse handlers record start and end points plus a
 * PickingEvent kind under the lock on this. display reads that state under the same lock, turns it
 * into a rectangle for the registered Pickable and clears it.
 */
package org.daldador.jogl.scene;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import net.java.games.jogl.Animator;
import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLEventListener;
import net.java.games.jogl.GLU;

import org.daldador.opengl.scene.PickingEvent;
import org.daldador.util.log.Output;
import org.daldador.util.timer.TimeFPSCounter;

public abstract class Scene implements GLEventListener, WindowListener, KeyListener,
		MouseListener, MouseMotionListener
{
	public final float		FOVY		= 45.0f;
	/**
	 * Recomputed from the viewport on every reshape.
	 */
	public float			RATIO		= 1.0f;
	public float			Z_NEAR		= 0.05f;
	public float			Z_FAR		= 1000.0f;
	
	private Animator animator;
	private TimeFPSCounter counter = new TimeFPSCounter();
	
	public void displayChanged(GLDrawable glDrawable, boolean modeChanged, boolean deviceChanged)
	{		
	}

	public void reshape(GLDrawable glDrawable, int x, int y, int width, int height)
	{
		GL gl = glDrawable.getGL();
		GLU glu = glDrawable.getGLU();
		
		Output.outPrintln("Width : " + width + " Height: " + height);
		
		// Clamping the height to 1 keeps the aspect ratio finite for a collapsed window.
		if(height <= 0)
		{
			height=1;
		}
		
		gl.glViewport(0, 0, width, height);
		
		gl.glMatrixMode(GL.GL_PROJECTION);
		gl.glLoadIdentity();
		// For example, 800x600 gives 1.333.
		RATIO = (float)width/height;
		
		glu.gluPerspective(FOVY, RATIO, Z_NEAR, Z_FAR);		
		
		gl.glMatrixMode(GL.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Inits scene
	 */
	public void init(GLDrawable glDrawable)
	{
		glDrawable.addKeyListener(this);
		glDrawable.addMouseListener(this);
		glDrawable.addMouseMotionListener(this);
		
		// Only created here; it is started elsewhere, for example by windowDeiconified.
		animator = new Animator(glDrawable);
	}

	/**
	 * Processes any pending picking, then draws the scene
	 */
	public void display(GLDrawable glDrawable)
	{
		// Pick state is read and cleared as one step under the lock on this, which the mouse
		// handlers that set it also take.
		synchronized (this)
		{
			if(selectionMode != PickingEvent.None)
			{
				// A click leaves the end point null, so it falls back to the start and the
				// rectangle has zero size at the click.
				if(leftPosEnd == null)
				{
					leftPosEnd = leftPosStart;
				}
				if(rightPosEnd == null)
				{
					rightPosEnd = rightPosStart;
				}
				
				// A left-button pick takes precedence over a right-button one.
				Point posStart = leftPosStart != null ? leftPosStart : rightPosStart;
				Point posEnd = leftPosEnd != null ? leftPosEnd : rightPosEnd;
				
				int x = Math.min(posStart.x, posEnd.x);
				// AWT y grows downward and GL window y upward, so the bottom edge is the height
				// minus the larger y; for example, height 600 and a drag from y 100 to 250 give y
				// 350 and height 150.
				int y = glDrawable.getSize().height - Math.max(posStart.y, posEnd.y);
				int width = posEnd == null ? 0 : Math.abs(posStart.x - posEnd.x);
				int height = posEnd == null ? 0 : Math.abs(posStart.y - posEnd.y);
				
				pickable.processPicking(glDrawable, selectionMode, new Rectangle(x, y, width, height));

				// During a drag, the start point is kept so later drag events keep extending from
				// it; every other kind clears all points.
				if(selectionMode != PickingEvent.Drag)
					leftPosStart = null;
				leftPosEnd = null;
				rightPosStart = null;
				rightPosEnd = null;
				selectionMode = PickingEvent.None;
			}
		}
		
		counter.update();
		increaseMovements(glDrawable);
		displayScene(glDrawable);
	}
	
	public abstract void displayScene(GLDrawable glDrawable);
	
	public Animator getAnimator()
	{
		return animator;
	}
	
	public TimeFPSCounter getCounter()
	{
		return counter;
	}
	
	public void increaseMovements(GLDrawable glDrawable)
	{
	}
	
	/*************************************
	* Interaction --> events management. *
	*************************************/
	
	public void keyPressed(KeyEvent ke)
	{
		switch (ke.getKeyCode())
		{
			case KeyEvent.VK_ESCAPE:
				// The animator is stopped before the process exits.
				animator.stop();
				System.exit(0);
				break;
		}
	}
	
	public void keyReleased(KeyEvent ke)
	{
	}
	
	public void keyTyped(KeyEvent ke)
	{
	}
	
	public void mouseEntered(MouseEvent me)
	{
	}
	
	public void mouseMoved(MouseEvent me)
	{
	}
	
	/**
	 * Starts a new gesture by dropping any pick not yet processed, then records the start point
	 * for the left or right button only.
	 */
	public synchronized void mousePressed(MouseEvent me)
	{
		if(pickable != null)
		{
			resetPicking();
			if(me.getButton() == MouseEvent.BUTTON1)
			{
				leftPosStart = me.getPoint();
			}else if(me.getButton() == MouseEvent.BUTTON3)
			{
				rightPosStart = me.getPoint();
			}
		}
	}
	
	public synchronized void mouseReleased(MouseEvent me)
	{
		if(pickable != null)
		{
			if(me.getButton() == MouseEvent.BUTTON1)
			{
				if(leftPosStart != null)
				{
					// A release at the press point is a click; anywhere else it is an area
					// selection from press to release.
					if(leftPosStart.equals(me.getPoint()))
					{
						leftPosEnd = null;
						selectionMode = PickingEvent.LeftClick;
					}else
					{
						leftPosEnd = me.getPoint();
						selectionMode = PickingEvent.Area;
					}
				}
			}else if(me.getButton() == MouseEvent.BUTTON3)
			{
				if(rightPosStart != null)
				{
					if(rightPosStart.equals(me.getPoint()))
					{
						rightPosEnd = null;
						selectionMode = PickingEvent.RightClick;
					}else
					{
						// A right-button drag is no pick, so it is dropped.
						resetPicking();
					}
				}
			}
		}
	}
	
	public synchronized void mouseDragged(MouseEvent me)
	{
		// Only while the left button is held after a recorded press; each drag event moves the end
		// point.
		if(pickable != null && leftPosStart != null && (me.getModifiersEx() & InputEvent.BUTTON1_DOWN_MASK) == InputEvent.BUTTON1_DOWN_MASK)
		{
			leftPosEnd = me.getPoint();
			selectionMode = PickingEvent.Drag;
		}
	}
	
	public synchronized void mouseClicked(MouseEvent me)
	{
		if(pickable != null)
		{
			// Replaces a pick left by mouseReleased that display has not yet processed, so the
			// click count decides between single and double click.
			resetPicking();
			
			if(me.getButton() == MouseEvent.BUTTON1)
			{
				leftPosStart = me.getPoint();
				leftPosEnd = null;
				if(me.getClickCount() > 1)
				{
					selectionMode = PickingEvent.DoubleLeftClick;
				}else
				{
					selectionMode = PickingEvent.LeftClick;
				}
			}else if(me.getButton() == MouseEvent.BUTTON3)
			{
				rightPosStart = me.getPoint();
				rightPosEnd = null;
				if(me.getClickCount() > 1)
				{
					selectionMode = PickingEvent.DoubleRightClick;
				}else
				{
					selectionMode = PickingEvent.RightClick;
				}
			}
		}
	}
	
	public void mouseExited(MouseEvent me)
	{
	}
	
	/*************************************
	* WindowListener Methods             *
	*************************************/
	
	public void windowClosing(WindowEvent e)
	{
		if(animator != null)
		{
			animator.stop();
		}
	}
	
	public void windowOpened(WindowEvent e)
	{
	}
	
	public void windowClosed(WindowEvent e)
	{
	}
	
	/**
	 * Stops rendering while the window is minimised.
	 */
	public void windowIconified(WindowEvent e)
	{
		if(animator != null)
		{
			animator.stop();
		}
	}
	
	public void windowDeiconified(WindowEvent e)
	{
		if(animator != null)
		{
			counter.stop();
			try
			{
				// Any RuntimeException from start is swallowed, so the deiconify event never
				// passes it on.
				animator.start();
			}catch(RuntimeException ex)
			{
			}
		}
	}
	
	public void windowActivated(WindowEvent e)
	{
	}
	
	public void windowDeactivated(WindowEvent e)
	{
	}
	
	
	//////////////////////////////
	// PICKING STUFF /////////////
	/////////////////////////////

	private Pickable pickable = null;
	/**
	 * None means no pick is waiting for display.
	 */
	private PickingEvent selectionMode = PickingEvent.None;
	private Point leftPosStart = null;
	private Point leftPosEnd = null;
	private Point rightPosStart = null;
	private Point rightPosEnd = null;
	
	private void resetPicking()
	{
		leftPosStart = null;
		leftPosEnd = null;
		rightPosStart = null;
		rightPosEnd = null;
		selectionMode = PickingEvent.None;
	}
	
	/**
	 * Holds one target only; a second call replaces the first.
	 */
	public void addPickable(Pickable pickable)
	{
		this.pickable = pickable;
	}
	
	public Pickable getPickable()
	{
		return pickable;
	}
	
	public void removePickable()
	{
		this.pickable = null;
	}
}
