package org.daldador.jogl;

import java.awt.Dimension;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

import javax.swing.JFrame;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;

/**
 * Test helper: a canvas of the stand-in in a frame. Each draw clears it, runs the painter with the
 * context current, and reads the pixels back through JOGL 2 itself.
 */
public class GlTestCanvas implements AutoCloseable
{
	private final JFrame frame = new JFrame();
	private final GLCanvas canvas = GLDrawableFactory.getFactory().createGLCanvas(new GLCapabilities());
	/**
	 * Volatile because the test thread sets painter and failure and the GL thread reads them in
	 * display.
	 */
	private volatile Consumer<GLDrawable> painter;
	private volatile RuntimeException failure;
	private ByteBuffer pixels;

	public GlTestCanvas(int width, int height)
	{
		canvas.setPreferredSize(new Dimension(width, height));
		canvas.addGLEventListener(new GLEventListener()
		{
			public void init(GLDrawable drawable)
			{
			}

			public void display(GLDrawable drawable)
			{
				Consumer<GLDrawable> todo = painter;
				// Taken and cleared at once, so a painter runs for one display only. Repaints by
				// the toolkit then draw nothing.
				painter = null;
				if(todo == null) return;
				try
				{
					// Cleared to black with alpha 0, so pixels left untouched read 0x000000.
					drawable.getGL().glClearColor(0, 0, 0, 0);
					drawable.getGL().glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
					todo.accept(drawable);
					pixels = readPixels(drawable.getSize());
				}
				catch(RuntimeException e)
				{
					// Kept here and thrown again on the test thread by draw.
					failure = e;
				}
			}

			public void reshape(GLDrawable drawable, int x, int y, int width, int height)
			{
			}

			public void displayChanged(GLDrawable drawable, boolean modeChanged, boolean deviceChanged)
			{
			}
		});
		frame.add(canvas);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * The current context's color buffer, as RGBA bytes, bottom row first.
	 */
	public static ByteBuffer readPixels(Dimension size)
	{
		// Four bytes a pixel: 64x64 needs 16384 bytes.
		ByteBuffer buffer = ByteBuffer.allocate(size.width * size.height * 4);
		// glReadPixels starts at the lower left, so the rows come bottom first.
		GLContext.getCurrentGL().getGL2().glReadPixels(0, 0, size.width, size.height, GL2.GL_RGBA, GL2.GL_UNSIGNED_BYTE, buffer);
		return buffer;
	}

	/**
	 * @return 0xRRGGBB of the pixel at x, y of a buffer of that width, y counted from the bottom
	 */
	public static int rgb(ByteBuffer buffer, int width, int x, int y)
	{
		// Example: width 64, pixel (20, 20) starts at (20 * 64 + 20) * 4 = 5200.
		int i = (y * width + x) * 4;
		// The & 0xff keeps bytes of 0x80 and above from turning negative.
		return (buffer.get(i) & 0xff) << 16 | (buffer.get(i + 1) & 0xff) << 8 | (buffer.get(i + 2) & 0xff);
	}

	public void draw(Consumer<GLDrawable> todo) throws InterruptedException
	{
		pixels = null;
		failure = null;
		painter = todo;
		// The canvas draws once it is realized on screen.
		for(int i = 0; i < 200 && pixels == null && failure == null; i++)
		{
			canvas.display();
			if(pixels == null) Thread.sleep(20);
		}
		if(failure != null) throw failure;
		if(pixels == null) throw new IllegalStateException("The canvas never drew");
	}

	public int rgb(int x, int y)
	{
		// The canvas width serves as the row length, so it must still be the one the pixels were
		// read at.
		return rgb(pixels, canvas.getWidth(), x, y);
	}

	public void close()
	{
		frame.dispose();
	}
}
