package org.daldador.jogl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.daldador.jogl.texture.TextureLoader;
import org.daldador.jogl.tools.SimpleShape;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.jogamp.opengl.GL2;
import com.jogamp.opengl.GLContext;

import net.java.games.jogl.GL;

class SimpleShapeTest
{
	@TempDir
	Path dir;

	/**
	 * A pyramid 6 wide and 4 high, its front face seen from +z, or its right face when turned.
	 */
	private static GL2 viewPyramid(float turn)
	{
		GL2 gl = GLContext.getCurrentGL().getGL2();
		gl.glMatrixMode(GL2.GL_PROJECTION);
		gl.glLoadIdentity();
		// The 6 by 4 pyramid fills the 64 pixel canvas, so pixel (16, 8) sits at x -1.5, y 0.5.
		gl.glOrtho(-3, 3, 0, 4, -10, 10);
		gl.glMatrixMode(GL2.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glRotatef(turn, 0, 1, 0);
		// Faces turned away are culled, so only the face toward the viewer draws and the far faces
		// cannot cover it.
		gl.glEnable(GL2.GL_CULL_FACE);
		return gl;
	}

	@Test
	void pyramidFacesAreTexturedAndLitAsTheyFace() throws Exception
	{
		String path = TextureAndFontTest.png(dir, "halves.png", new int[][]{{0xff0000, 0x0000ff}});
		try(GlTestCanvas canvas = new GlTestCanvas(64, 64))
		{
			// The right face, seen from +x: its left half takes the texture's left half.
			canvas.draw(d -> {
				TextureLoader loader = new TextureLoader(d);
				loader.readPicture(path);
				// Nearest filtering keeps each half a single texel colour instead of a blend at
				// the sampled pixels.
				loader.MAGFILTER = GL.GL_NEAREST;
				GL2 gl = viewPyramid(-90);
				gl.glBindTexture(GL.GL_TEXTURE_2D, loader.loadTexture(false));
				gl.glEnable(GL.GL_TEXTURE_2D);
				SimpleShape.drawPyramid(d.getGL(), 6, 4);
				gl.glDisable(GL.GL_TEXTURE_2D);
			});
			assertEquals(0xff0000, canvas.rgb(16, 8));
			assertEquals(0x0000ff, canvas.rgb(48, 8));

			// Lit from +z, the front face's normal (0, 0.6, 0.8) gives 0.8 x 0.8 diffuse and 0.2 x
			// 0.2 ambient: 0.68 of full grey.
			canvas.draw(d -> {
				GL2 gl = viewPyramid(0);
				gl.glEnable(GL2.GL_LIGHTING);
				gl.glEnable(GL2.GL_LIGHT0);
				SimpleShape.drawPyramid(d.getGL(), 6, 4);
				gl.glDisable(GL2.GL_LIGHTING);
			});
			// 0.68 x 255 is 173.4; the tolerance of 2 absorbs rounding.
			assertEquals(173, canvas.rgb(32, 16) & 0xff, 2);
		}
	}
}
