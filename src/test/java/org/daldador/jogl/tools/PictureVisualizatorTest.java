/*
 * Runs PictureVisualizator from its start. main launches the program, waits for the settings
 * dialog and clicks its load button. One test runs that main in a child JVM so that a failing
 * start can end with an exit status. The other checks the picture in the GL frame by pixel
 * readback, and in the Java2D window through the image its label shows.
 */
package org.daldador.jogl.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.daldador.jogl.GlTestCanvas;
import org.daldador.jogl.container.FrameContainer;
import org.daldador.jogl.scene.Scene;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The program from its start: the settings dialog, then the picture in the GL window and in the
 * Swing window.
 */
class PictureVisualizatorTest
{
	@TempDir
	File dir;

	/**
	 * The cast is unchecked but guarded by isInstance. Polling stops at the first showing window
	 * that passes the test, after at most 500 rounds of 20 ms, about 10 seconds.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Window> T waitFor(Class<T> type, Predicate<T> test) throws InterruptedException
	{
		for(int i = 0; i < 500; i++)
		{
			for(Window window : Window.getWindows())
			{
				if(type.isInstance(window) && window.isShowing() && test.test((T) window)) return (T) window;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("No " + type.getSimpleName() + " showed");
	}

	/**
	 * Starts the program on these arguments and clicks the settings dialog's load button.
	 */
	public static void main(String[] args) throws Exception
	{
		// Started on its own thread so this one stays free to find and click the dialog.
		new Thread(() -> PictureVisualizator.main(args)).start();
		JDialog settings = waitFor(JDialog.class, d -> d.getTitle().startsWith("OpenGl Loader"));
		// Takes the fourth component of the content pane as the load button, so it depends on the
		// dialog's layout order.
		SwingUtilities.invokeAndWait(((JButton) settings.getContentPane().getComponent(3))::doClick);
	}

	@Test
	void aMissingPictureEndsTheProgramWithAFailure() throws Exception
	{
		// A separate JVM on the same class path runs this class's main, so the program's exit
		// status can be read without ending the test run.
		Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
				PictureVisualizatorTest.class.getName(), new File(dir, "none.png").getPath()).redirectErrorStream(true).start();
		try
		{
			// Waits for at most 60 seconds. destroyForcibly in the finally block removes a child
			// that never ended.
			assertTrue(program.waitFor(60, TimeUnit.SECONDS), "The program still runs");
			assertEquals(1, program.exitValue());
			// Standard error is merged into this stream, so a message written to either one is
			// found.
			assertTrue(new String(program.getInputStream().readAllBytes()).contains("Failed"));
		}
		finally
		{
			program.destroyForcibly();
		}
	}

	@Test
	void showsThePictureStretchedOverTheWindow() throws Exception
	{
		// Top half red, bottom half blue.
		BufferedImage picture = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < 64; y++)
			for(int x = 0; x < 64; x++)
				picture.setRGB(x, y, y < 32 ? 0xff0000 : 0x0000ff);
		File file = new File(dir, "picture.png");
		ImageIO.write(picture, "png", file);

		main(new String[]{file.getPath()});

		FrameContainer frame = waitFor(FrameContainer.class, f -> true);
		JFrame java2D = waitFor(JFrame.class, f -> f.getTitle().startsWith("Texture visualizator [Java2D]"));
		try
		{
			ByteBuffer[] pixels = new ByteBuffer[1];
			Dimension size = frame.getGlScene().getSize();
			// The readback runs through the canvas's invoke, and pixels[0] is used straight
			// afterwards.
			frame.getGlScene().invoke(true, drawable -> {
				pixels[0] = GlTestCanvas.readPixels(size);
				return true;
			});
			// The window has the size the settings give when load is clicked with no changes.
			assertEquals(new Dimension(640, 480), size);
			// GL rows count from the bottom, so the picture's top half, red, is at y 400 and its
			// bottom half at y 80.
			assertEquals(0xff0000, GlTestCanvas.rgb(pixels[0], size.width, 320, 400));
			assertEquals(0x0000ff, GlTestCanvas.rgb(pixels[0], size.width, 320, 80));

			// The first component of the Java2D window's content pane is a JLabel whose ImageIcon
			// holds the image shown.
			BufferedImage shown = (BufferedImage) ((ImageIcon) ((JLabel) java2D.getContentPane().getComponent(0)).getIcon()).getImage();
			assertEquals(0xff0000, shown.getRGB(10, 10) & 0xffffff);
			assertEquals(0x0000ff, shown.getRGB(10, 50) & 0xffffff);
		}
		finally
		{
			((Scene) frame.getGlEvents()).getAnimator().stop();
			frame.dispose();
			java2D.dispose();
		}
	}
}
