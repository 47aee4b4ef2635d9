package org.daldador.jogl.font;

import java.awt.Dimension;

import net.java.games.jogl.GLDrawable;

/**
 * Interface to render strings with OpenGL
 */

public interface FontRenderer
{
	/**
	 * Each value names the point of the text's bounding box that is placed at the drawing
	 * position, by row (Top, middle, Bot) and column (Left, Center, Right).
	 */
	public enum FontAlign
	{
		TopLeft,
		TopCenter,
		TopRight,

		Left,
		Center,
		Right,

		BotLeft,
		BotCenter,
		BotRight;
	}

	//Calculates the dimension of the given text
	public abstract Dimension calculateTextDimension(GLDrawable glDrawable, String text);

	//Draws a text (BotLeft)
	public abstract void drawText(GLDrawable glDrawable, String text);
	//Draws a text
	public abstract void drawText(GLDrawable glDrawable, String text, FontAlign align); 
	//Draws a text (BotLeft)
	public abstract void drawTextAt(GLDrawable glDrawable, String text, float x, float y, float z);
	//Draws a text
	public abstract void drawTextAt(GLDrawable glDrawable, String text, FontAlign align, float x, float y, float z); 
}
