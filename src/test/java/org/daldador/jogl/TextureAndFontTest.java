/*
 * Checks pictures turned into textures, brightness turned into alpha, masking, atlas fonts and
 * GLUT bitmap fonts. Each GL step runs inside a GlTestCanvas draw callback, and results are read
 * back afterwards as 0xRRGGBB through rgb(x, y), whose y counts up from the bottom row in these
 * asserts. Values made inside a callback leave it through one-element arrays, because a lambda
 * cannot assign the test's locals. The png helper writes the input pictures and is also used by
 * SimpleShapeTest.
 */
package org.daldador.jogl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.daldador.jogl.font.Font2D;
import org.daldador.jogl.font.Font2DL;
import org.daldador.jogl.font.FontRenderer.FontAlign;
import org.daldador.jogl.font.GlutFont;
import org.daldador.jogl.texture.TextureLoader;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;
import org.daldador.util.picture.Picture;
import org.daldador.util.picture.PictureEffects;
import org.daldador.util.picture.PictureUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.java.games.jogl.GL;
import net.java.games.jogl.util.GLUT;

class TextureAndFontTest
{
	@TempDir
	Path dir;

	/**
	 * Writes a PNG of these pixels (0xRRGGBB), top row first.
	 */
	static String png(Path dir, String name, int[][] rows) throws Exception
	{
		// The width comes from the first row and the height from the row count, so rows must not
		// be empty and should all be as long as the first. A shorter row leaves black pixels, and
		// a longer one makes setRGB throw. TYPE_INT_RGB ignores the top byte of each value.
		BufferedImage image = new BufferedImage(rows[0].length, rows.length, BufferedImage.TYPE_INT_RGB);
		for(int y = 0; y < rows.length; y++)
			for(int x = 0; x < rows[y].length; x++)
				image.setRGB(x, y, rows[y][x]);
		File file = dir.resolve(name).toFile();
		ImageIO.write(image, "png", file);
		// Gives back a path string because TextureLoader.readPicture takes a path.
		return file.getPath();
	}

	@Test
	void uploadsAPictureWithItsRowsInPlace() throws Exception
	{
		String path = png(dir, "four.png", new int[][]{{0xff0000, 0x00ff00}, {0x0000ff, 0xffffff}});
		// Both flags are set inside the callback and asserted only after the canvas is closed.
		boolean[] missing = new boolean[2];
		try(GlTestCanvas canvas = new GlTestCanvas(64, 64))
		{
			canvas.draw(d -> {
				TextureLoader loader = new TextureLoader(d);
				assertTrue(loader.readPicture(path));
				// Nearest filtering keeps each of the four texels a solid colour block, so the
				// quadrant samples match exactly.
				loader.MAGFILTER = GL.GL_NEAREST;
				int texture = loader.loadTexture(true);
				assertTrue(loader.isTexture(texture));

				TextureLoader nowhere = new TextureLoader(d);
				// A missing file must make readPicture return false and must also leave isOk
				// false; either one alone sets the flag.
				missing[0] = nowhere.readPicture("/nowhere/none.png") || nowhere.isOk();
				// Loading with no picture read must give texture id 0.
				missing[1] = nowhere.loadTexture() != 0;

				ViewingTools.beginOrtho(d);
				d.getGL().glBindTexture(GL.GL_TEXTURE_2D, texture);
				d.getGL().glEnable(GL.GL_TEXTURE_2D);
				// The rectangle fills the whole 64 by 64 canvas, so each texel covers one 32 by 32
				// quadrant.
				SimpleShape.drawXYRect(d.getGL(), 64, 64);
				d.getGL().glDisable(GL.GL_TEXTURE_2D);
				ViewingTools.endOrtho(d);
			});
			// Each sample is the centre of a quadrant. The picture's top row (red, green) lies at
			// y 48, so rows keep their places.
			assertEquals(0xff0000, canvas.rgb(16, 48));
			assertEquals(0x00ff00, canvas.rgb(48, 48));
			assertEquals(0x0000ff, canvas.rgb(16, 16));
			assertEquals(0xffffff, canvas.rgb(48, 16));
		}
		assertFalse(missing[0]);
		assertFalse(missing[1]);
	}

	@Test
	void brightnessBecomesAlpha() throws Exception
	{
		String path = png(dir, "grey.png", new int[][]{{0x000000, 0xffffff, 0x808080, 0xff0000}});
		Picture[] alpha = new Picture[1];
		try(GlTestCanvas canvas = new GlTestCanvas(16, 16))
		{
			// The PNG holds black, white, grey 0x80 and red.
			canvas.draw(d -> alpha[0] = PictureEffects.createsAlphaLayer(new TextureLoader(d), path));
		}
		assertEquals(Picture.RGBA, alpha[0].getFormat());
		assertArrayEquals(new byte[]{0, 0, 0, 0}, alpha[0].getColor(0, 0));
		// A byte of -1 is 255: white keeps its colour and gets full alpha.
		assertArrayEquals(new byte[]{-1, -1, -1, -1}, alpha[0].getColor(1, 0));
		assertEquals(128, alpha[0].getColor(2, 0)[3] & 0xff);
		// The alpha looks like the mean of the three channels: for red, (255 + 0 + 0) / 3 = 85.
		// The colour stays as it was.
		assertArrayEquals(new byte[]{-1, 0, 0, 85}, alpha[0].getColor(3, 0));

		// Read without GL, since masking needs no context.
		Picture mask = PictureUtils.read(path);
		Picture red = PictureUtils.read(png(dir, "red.png", new int[][]{{0xff0000, 0xff0000, 0xff0000, 0xff0000}}));
		// The result takes the red picture's colour and the mask's brightness as alpha: a black
		// mask pixel gives alpha 0 and a white one gives 255.
		Picture masked = PictureEffects.createsMaskEffect(mask, red);
		assertArrayEquals(new byte[]{-1, 0, 0, 0}, masked.getColor(0, 0));
		assertArrayEquals(new byte[]{-1, 0, 0, -1}, masked.getColor(1, 0));
	}

	@Test
	void atlasFontsDrawWhereTheirAlignmentSays() throws Exception
	{
		try(GlTestCanvas canvas = new GlTestCanvas(200, 200))
		{
			// 16x18 cells: centred on (100, 100), "AB" covers x 84..116 and y 91..109.
			canvas.draw(d -> {
				ViewingTools.beginOrtho(d);
				Font2D.createDefault(d).drawTextAt(d, "AB", FontAlign.Center, 100, 100, 0);
				ViewingTools.endOrtho(d);
			});
			assertEquals(new Rectangle(84, 91, 32, 18), litBounds(canvas, 200));

			// Its top right corner on (100, 100): x 68..100 and y 82..100.
			canvas.draw(d -> {
				ViewingTools.beginOrtho(d);
				Font2DL.createDefault(d).drawTextAt(d, "AB", FontAlign.TopRight, 100, 100, 0);
				ViewingTools.endOrtho(d);
			});
			assertEquals(new Rectangle(68, 82, 32, 18), litBounds(canvas, 200));

			// With 8x9 cells: x 84..100 and y 91..100.
			canvas.draw(d -> {
				ViewingTools.beginOrtho(d);
				new Font2DL(d, Font2DL.createDefault(d).getTexture(), new Dimension(8, 9)).drawTextAt(d, "AB", FontAlign.TopRight, 100, 100, 0);
				ViewingTools.endOrtho(d);
			});
			assertEquals(new Rectangle(84, 91, 16, 9), litBounds(canvas, 200));
		}
	}

	@Test
	void glutFontSizesAndPlacesText() throws Exception
	{
		GlutFont font = new GlutFont();
		// The expected width comes from GLUT itself, while the height is the font's nominal 12.
		// calculateTextDimension gets a null drawable, so sizing needs no context.
		int width = new GLUT().glutBitmapLength(GLUT.BITMAP_HELVETICA_12, "Hello");
		assertEquals(new Dimension(width, 12), font.calculateTextDimension(null, "Hello"));
		try(GlTestCanvas canvas = new GlTestCanvas(200, 200))
		{
			canvas.draw(d -> {
				ViewingTools.beginOrtho(d);
				font.drawTextAt(d, "Hello", FontAlign.TopRight, 100, 100, 0);
				ViewingTools.endOrtho(d);
			});
			// The text stands left of x 100 and from y 100 - 12 up, below y 100.
			Rectangle lit = litBounds(canvas, 200);
			// Allows one pixel of slack on the left of the measured width.
			assertTrue(lit.x >= 100 - width - 1 && lit.x + lit.width <= 100, lit.toString());
			assertTrue(lit.y >= 88 && lit.y + lit.height <= 100, lit.toString());
		}
		font.selectFont(GLUT.BITMAP_TIMES_ROMAN_24);
		// An id of -1 must leave Times Roman 24 selected, so the height stays 24.
		font.selectFont(-1);
		assertEquals(24, font.calculateTextDimension(null, "Hello").height);
	}

	/**
	 * Gives the smallest rectangle that holds every non-black pixel, in rgb coordinates. It
	 * returns null when nothing is lit, so the assertEquals calls then fail instead of throwing.
	 */
	private static Rectangle litBounds(GlTestCanvas canvas, int size)
	{
		Rectangle lit = null;
		for(int y = 0; y < size; y++)
			for(int x = 0; x < size; x++)
				if(canvas.rgb(x, y) != 0)
				{
					// Starting from a 1 by 1 rectangle makes the union include the pixel's own
					// column and row, so the width and height count pixels.
					if(lit == null) lit = new Rectangle(x, y, 1, 1);
					else lit.add(new Rectangle(x, y, 1, 1));
				}
		return lit;
	}
}
