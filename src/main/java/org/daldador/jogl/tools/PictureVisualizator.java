/*
 * Runs a viewer scene that loads one picture as a texture and draws it over the window, while a
 * separate Swing window shows the same picture pixel by pixel for comparison. main picks the
 * picture path, and init builds the texture and the Swing window before starting the animator.
 * displayScene then repaints the textured rectangle on each frame. Escape in either window ends
 * the program.
 */
package org.daldador.jogl.tools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.scene.Scene;
import org.daldador.jogl.texture.TextureLoader;
import org.daldador.opengl.load.Load;
import org.daldador.opengl.load.Settings;
import org.daldador.util.log.Output;
import org.daldador.util.picture.Picture;

public class PictureVisualizator extends Scene
{
	public static void main(String[] args)
	{
		if(args.length > 0)
		{
			// The literal argument "null" sets the path to null instead of a file name.
			TEXTURE_NAME = "null".equals(args[0]) ? null : args[0];
		}
		
		Load.loadScene("Texture Visualizator [OpenGl]", PictureVisualizator.class, Settings.Renderer.JOGL);
	}
	
	private int[] textures = new int[1];

	private static String TEXTURE_NAME = "/textures/Perso.png";
	
	@Override
	public void init(GLDrawable glDrawable)
	{
		super.init(glDrawable);
		
		GL gl = glDrawable.getGL();

		if(!generateTexture(glDrawable))
		{
			Output.outPrintln("Failed");
			// Exits from another thread: this one holds the AWT lock that the exit's hooks wait for.
			new Thread(() -> System.exit(1)).start();
			return;
		}

		gl.glShadeModel(GL.GL_SMOOTH);
		gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
		gl.glClearDepth(1);
		gl.glPointSize(5);
		gl.glDepthFunc(GL.GL_LEQUAL);
		gl.glEnable(GL.GL_DEPTH_TEST);
		gl.glHint(GL.GL_PERSPECTIVE_CORRECTION_HINT, GL.GL_NICEST);

		this.getAnimator().start();
	}
	
	private boolean generateTexture(GLDrawable glDrawable)
	{
		TextureLoader textureLoader = new TextureLoader(glDrawable);
		if(!textureLoader.readPicture(TEXTURE_NAME)) return false;
		// Tries a mipmapped texture first. If that gives no valid texture name, such as the 0
		// returned on failure, it loads again without mipmaps.
		textures[0] = textureLoader.loadTexture(true);
		if(!glDrawable.getGL().glIsTexture(textures[0]))
		{
			textures[0] = textureLoader.loadTexture();
		}
		
		//Check that texture is ok
		JFrame frame = new JFrame("Texture visualizator [Java2D]");
		frame.setAlwaysOnTop(true);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JLabel label = new JLabel();
		frame.getContentPane().add(label);
		Picture pict = textureLoader.getPicture();
		BufferedImage image = new BufferedImage(pict.getWidth(), pict.getHeight(), BufferedImage.TYPE_INT_RGB);
		for(int i=0 ; i<pict.getWidth() ; i++)
		{
			for(int j=0 ; j<pict.getHeight() ; j++)
			{
				// Rows are flipped vertically: with a height of 4, image row 0 takes picture row
				// 3.
				byte[] color = pict.getColor(i, pict.getHeight() - j - 1);
				
				// Masking with 0xff turns each signed byte into 0-255 before shifting, so a byte
				// 0x80 adds 128, not -128. The three fields do not overlap, so adding them packs
				// 0xRRGGBB.
				int r = (color[0] & 0xff) << 16;
				int g = (color[1] & 0xff) << 8;
				int b = color[2] & 0xff;

				image.setRGB(i, j, (r + g + b));
			}
		}
		label.setIcon(new ImageIcon(image));
		frame.pack();
		frame.addKeyListener(new KeyAdapter()
		{
			@Override
			public void keyReleased(KeyEvent e)
			{
				switch(e.getKeyCode())
				{
					case KeyEvent.VK_ESCAPE:
						System.exit(0);
					break;
				}
			}
		});
		frame.setVisible(true);
		
		return true;
	}
	
	@Override
	public void displayScene(GLDrawable glDrawable)
	{
		GL gl = glDrawable.getGL();

		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);	//Clear screen and depth buffer
		gl.glLoadIdentity();
		
		//Begin 2D on screen
		ViewingTools.beginOrtho(glDrawable);
		
		gl.glBindTexture(GL.GL_TEXTURE_2D, textures[0]);
		gl.glEnable(GL.GL_TEXTURE_2D);
		// Width and height are in pixels, matching the unit that beginOrtho sets up.
		SimpleShape.drawXYRect(gl, glDrawable.getSize().width, glDrawable.getSize().height);
		gl.glDisable(GL.GL_TEXTURE_2D);
		
		//End 2D on screen
		ViewingTools.endOrtho(glDrawable);
	}
	
	@Override
	public void keyReleased(KeyEvent ke)
	{
		switch(ke.getKeyCode())
		{
			case KeyEvent.VK_ESCAPE:
				this.getAnimator().stop();
				System.exit(0);
			break;
		}
	}
}
