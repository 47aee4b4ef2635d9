/*
 * Renders and measures text with GLUT bitmap fonts for the FontRenderer contract. One shared
 * instance and one shared GLUT object are built lazily by the static getters, and the selected
 * font is instance state used both to measure and to draw. The shorter draw methods all end in the
 * six-argument drawTextAt, which measures the string, shifts the raster start away from the anchor
 * by the chosen alignment, and draws while the caller's matrix and current state are saved.
 */
package org.daldador.jogl.font;

import java.awt.Dimension;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.util.GLUT;

import org.daldador.util.log.Output;

/**
 * Implementation of an interface to render strings 
 * Method specific to GLUT font
 */

public class GlutFont implements FontRenderer
{
	/**
	 * Shared instance handed out by getRenderer, built on the first request.
	 */
	private static GlutFont renderer = null;
	private static GLUT glut = null;
	/**
	 * Font code read by both measuring and drawing; it starts as Helvetica 12 and changes only
	 * through selectFont.
	 */
	private int glutFont = GLUT.BITMAP_HELVETICA_12;

	public static GlutFont getRenderer()
	{
		if(renderer == null) renderer = new GlutFont();
		return renderer;
	}

	public static GLUT getGLUT()
	{
		if(glut == null)
		{
			glut = new GLUT();
			Output.outPrintln("[GlutFont] GLUT object created");
		}
		return glut;
	}

	public void selectFont(int font)
	{
		// Only the seven listed bitmap fonts are accepted; any other value is reported on the
		// error output and the current font is kept, so the font always stays one that getHeight
		// knows.
		switch(font)
		{
			case GLUT.BITMAP_8_BY_13:
				glutFont = GLUT.BITMAP_8_BY_13;
				break;
			case GLUT.BITMAP_9_BY_15:
				glutFont = GLUT.BITMAP_9_BY_15;
				break;
			case GLUT.BITMAP_TIMES_ROMAN_10:
				glutFont = GLUT.BITMAP_TIMES_ROMAN_10;
				break;
			case GLUT.BITMAP_TIMES_ROMAN_24:
				glutFont = GLUT.BITMAP_TIMES_ROMAN_24;
				break;
			case GLUT.BITMAP_HELVETICA_10:
				glutFont = GLUT.BITMAP_HELVETICA_10;
				break;
			case GLUT.BITMAP_HELVETICA_12:
				glutFont = GLUT.BITMAP_HELVETICA_12;
				break;
			case GLUT.BITMAP_HELVETICA_18:
				glutFont = GLUT.BITMAP_HELVETICA_18;
				break;
			default:
				Output.errPrintln("[GlutFont] Unsupported font");
		}
		return;
	}

   /**
	* Calculates the dimensions of the given text
	*/
	public Dimension calculateTextDimension(GLDrawable glDrawable, String text)
	{
		// The width in pixels comes from GLUT's bitmap length; the drawable argument is not used,
		// which is why callers such as GlLabel can pass null.
		int width = getGLUT().glutBitmapLength(glutFont, text);
		int height = getHeight();

		return new Dimension(width, height);
	}

   /**
	* @return
	* 		the height of the selected glut font
	*/ 
	private int getHeight()
	{ 
		// Heights are the nominal pixel sizes of each font, not measured glyph extents; -1 is
		// returned only for a font outside this list.
		switch(glutFont)
		{
			case GLUT.BITMAP_8_BY_13:
				return 13;
			case GLUT.BITMAP_9_BY_15:
				return 15;
			case GLUT.BITMAP_TIMES_ROMAN_10:
				return 10;
			case GLUT.BITMAP_TIMES_ROMAN_24:
				return 24;				
			case GLUT.BITMAP_HELVETICA_10:
				return 10;
			case GLUT.BITMAP_HELVETICA_12:
				return 12;		
			case GLUT.BITMAP_HELVETICA_18:
				return 18;				
		}
		return -1;
	}

   /**
	* Draws a text at the origin with BotLeft alignment
	*/
	public void drawText(GLDrawable glDrawable, String text)
	{
		drawText(glDrawable, text, FontAlign.BotLeft);
	}

   /**
	* Draws a text at the origin with the given alignment
	*/
	public void drawText(GLDrawable glDrawable, String text, FontAlign align)
	{
		drawTextAt(glDrawable, text, align, 0, 0, 0);
	}

   /**
	* Draws a text at x, y, z with BotLeft alignment
	*/
	public void drawTextAt(GLDrawable glDrawable, String text, float x, float y, float z)
	{
		drawTextAt(glDrawable, text, FontAlign.BotLeft, x, y, z);
	}

   /**
	* Draws a text at x, y, z with the given alignment
	*/
	public void drawTextAt(GLDrawable glDrawable, String text, FontAlign align, float x, float y, float z)
	{
		GL gl = glDrawable.getGL();
		Dimension size = calculateTextDimension(glDrawable, text);
		float posX = x;
		float posY = y;
		float posZ = z;

		// Offsets move the raster start so the anchor lands on the named point of the text box.
		// For a 60x12 string with Center at (100, 50): x is 100 - 30 = 70 and y is 50 - 6 = 44.
		// Integer division rounds odd sizes down, and BotLeft leaves the anchor unchanged.
		switch(align)
		{
			case TopLeft:
				posX += 0;
				posY += -size.height;
				break;
			case TopRight:
				posX += -size.width;
				posY += -size.height;
				break;
			case TopCenter:
				posX += -size.width/2;
				posY += -size.height;
				break;
			case Right:
				posX += -size.width;
				posY += -size.height/2;
				break;
			case Center:
				posX += -size.width/2;
				posY += -size.height/2;
				break;
			case Left:
				posX += 0;
				posY += -size.height/2;
				break;
			case BotRight:
				posX += -size.width;
				posY += 0;
				break;
			case BotCenter:
				posX += -size.width/2;
				posY += 0;
				break;
			case BotLeft:
		}

		// glRasterPos changes the current raster position and color state, so pushing
		// GL_CURRENT_BIT restores the caller's color and raster position once the string is drawn.
		gl.glPushMatrix();
		gl.glPushAttrib(GL.GL_CURRENT_BIT);		
		gl.glRasterPos3f(posX, posY, posZ);
		getGLUT().glutBitmapString(gl, glutFont, text);
		gl.glPopAttrib();
		gl.glPopMatrix();

		return;
	}

}
