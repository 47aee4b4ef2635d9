/*
 * Runs GreenScene inside a real FrameContainer and AppletContainer window and drives the canvas
 * with synthetic AWT events. The container builds the scene from its class, so the scene reports
 * back through static fields: centre for the pixel it read back and picks for the pick callbacks.
 * The tests check that the scene draws, that mouse gestures become picks with their rectangles,
 * and that F1 opens the About dialog.
 */
package org.daldador.jogl.container;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.daldador.jogl.GlTestCanvas;
import org.daldador.jogl.scene.Scene;
import org.daldador.opengl.load.AboutDialog;
import org.daldador.opengl.load.Settings;
import org.junit.jupiter.api.Test;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLDrawable;

class FrameContainerTest
{
	/**
	 * Static because the test holds no reference to the scene instance the container creates.
	 * Entries are added in the order the callbacks arrive.
	 */
	static final List<String> picks = new ArrayList<String>();
	/**
	 * Stays 0 until a frame has been read back. 0 also means black, which is why the wait loop
	 * stops on any non-zero value.
	 */
	static int centre;

	/**
	 * Public and static with an implicit no-argument constructor, so the container can instantiate
	 * it from GreenScene.class.
	 */
	public static class GreenScene extends Scene
	{
		@Override
		public void init(GLDrawable glDrawable)
		{
			super.init(glDrawable);
			// Records each pick as "mode x,y,width,height" so the whole sequence can be compared
			// as one list.
			addPickable((drawable, mode, selection) -> picks.add(mode + " " + selection.x + "," + selection.y + "," + selection.width + "," + selection.height));
		}

		@Override
		public void displayScene(GLDrawable glDrawable)
		{
			glDrawable.getGL().glClearColor(0, 1, 0, 0);
			glDrawable.getGL().glClear(GL.GL_COLOR_BUFFER_BIT);
			Dimension size = glDrawable.getSize();
			// Reads the framebuffer right after the clear in the same display call, so the centre
			// pixel should be the clear colour.
			centre = GlTestCanvas.rgb(GlTestCanvas.readPixels(size), size.width, size.width / 2, size.height / 2);
		}
	}

	private static void mouse(GLCanvas canvas, int id, int x, int y, int modifiers)
	{
		// Only the CLICKED event carries a click count of 1. dispatchEvent delivers the event to
		// the canvas listeners at once.
		canvas.dispatchEvent(new MouseEvent(canvas, id, 0, modifiers, x, y, id == MouseEvent.MOUSE_CLICKED ? 1 : 0, false, MouseEvent.BUTTON1));
	}

	@Test
	void hostsASceneAndHandsItsPicks() throws Exception
	{
		FrameContainer frame = new FrameContainer("Test", GreenScene.class, new Settings<Object>(Settings.Renderer.JOGL, new Dimension(200, 100)));
		frame.start();
		frame.setVisible(true);
		try
		{
			GLCanvas canvas = frame.getGlScene();
			// Waits for at most 200 frames of 20 ms, about 4 seconds, for the first real frame.
			for(int i = 0; i < 200 && centre == 0; i++)
			{
				canvas.display();
				Thread.sleep(20);
			}
			assertEquals(0x00ff00, centre);

			mouse(canvas, MouseEvent.MOUSE_PRESSED, 10, 20, InputEvent.BUTTON1_DOWN_MASK);
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 10, 20, 0);
			mouse(canvas, MouseEvent.MOUSE_CLICKED, 10, 20, 0);
			// A press, release and click at one spot make a LeftClick with an empty rectangle. The
			// display call then comes before the next gesture.
			canvas.display();

			mouse(canvas, MouseEvent.MOUSE_PRESSED, 10, 20, InputEvent.BUTTON1_DOWN_MASK);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, 50, 60, InputEvent.BUTTON1_DOWN_MASK);
			// The drag from (10, 20) to (50, 60) gives a 40 by 40 box. With y flipped, 100 - 60 =
			// 40, so it is reported as a Drag while moving and as an Area after the release.
			canvas.display();
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 50, 60, 0);
			canvas.display();

			// y is counted from the bottom of the 100 pixels high canvas.
			assertEquals(List.of("LeftClick 10,80,0,0", "Drag 10,40,40,40", "Area 10,40,40,40"), picks);
		}
		finally
		{
			frame.dispose();
		}
	}

	/**
	 * Releases F1 on the canvas, as a user does with the canvas focused, and closes the About dialog
	 * that it must open.
	 */
	private static void aboutOnF1(GLCanvas canvas) throws Exception
	{
		// Dispatched on the event thread, where AWT listeners normally run. The dialog is then
		// polled for from this thread.
		SwingUtilities.invokeLater(() -> canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F1, KeyEvent.CHAR_UNDEFINED)));
		boolean shown = false;
		// Polls for up to 250 rounds of 20 ms, about 5 seconds. The dialog is disposed on the
		// event thread and waited for, so the second call cannot find the first dialog.
		for(int i = 0; i < 250 && !shown; i++)
		{
			Thread.sleep(20);
			for(Window window : Window.getWindows())
			{
				if(window instanceof AboutDialog && window.isShowing())
				{
					shown = true;
					SwingUtilities.invokeAndWait(window::dispose);
				}
			}
		}
		assertTrue(shown, "No About dialog opened");
	}

	@Test
	void f1InTheCanvasOpensTheAboutDialog() throws Exception
	{
		Settings<Object> settings = new Settings<Object>(Settings.Renderer.JOGL, new Dimension(200, 100));
		FrameContainer frame = new FrameContainer("Test", GreenScene.class, settings);
		frame.start();
		frame.setVisible(true);
		AppletContainer applet = new AppletContainer("Test", GreenScene.class, settings);
		applet.init();
		// The applet needs a showing parent for its canvas, so a plain JFrame holds it.
		JFrame browser = new JFrame();
		browser.add(applet);
		browser.pack();
		browser.setVisible(true);
		try
		{
			aboutOnF1(frame.getGlScene());
			aboutOnF1(applet.getGlScene());
		}
		finally
		{
			frame.dispose();
			browser.dispose();
		}
	}
}
