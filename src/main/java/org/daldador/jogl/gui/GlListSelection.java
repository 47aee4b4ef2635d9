/*
 * Draws a selector that shows the current entry of a text list centered in the component, with a
 * left arrow at the left edge unless the first entry is selected and a right arrow at the right
 * edge unless the last is. An arrow takes the hover color while the mouse is over it. Text is
 * measured and drawn through a font renderer that defaults to the shared GLUT one, and the current
 * color is saved around the drawing.
 */
package org.daldador.jogl.gui;

import java.awt.Dimension;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.font.FontRenderer;
import org.daldador.jogl.font.GlutFont;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;

/**
 * @see	org.daldador.opengl.gui.GlListSelection
 * 
 * Implementation for OpenGL rendering
 */

public class GlListSelection extends org.daldador.opengl.gui.GlListSelection implements Drawable 
{
	private FontRenderer fontRenderer = null;

	public GlListSelection()
	{
		super();
		return;
	}

	public GlListSelection(String[] textList)
	{
		this();
		setTextList(textList);
		return;
	}

	public void glPaint(GLDrawable glDrawable)
	{
		if(isVisible())
		{
			GL gl = glDrawable.getGL();
			Dimension size = glDrawable.getSize();

			gl.glPushAttrib(GL.GL_CURRENT_BIT);
			ViewingTools.beginOrtho(glDrawable);
			if(isDrawRegion() && getBackColor() != null)
			{
				gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
				SimpleShape.drawXYRectAt(gl,
							getSize().width, getSize().height, 
							getLocation().x, size.height - getLocation().y, 0);
			}
			// The disabled color wins when set, otherwise the normal color; with neither, the
			// current GL color carries over.
			if(!isEnable() && getDisabledColor() != null)
				gl.glColor3f(getDisabledColor()[0], getDisabledColor()[1], getDisabledColor()[2]);
			else if (getColor() != null) gl.glColor3f(getColor()[0], getColor()[1], getColor()[2]);

			// x is the middle of the component; the selected index picks the entry from the text
			// list.
			getFontRenderer().drawTextAt(glDrawable, getTextList()[getIndexList()], FontRenderer.FontAlign.Center, 
										getLocation().x + getSize().width/2, 
										size.height - getLocation().y + getSize().height/2, 0);
			// The left arrow appears only when there is an earlier entry to go back to.
			if(getIndexList() != 0)
			{
				if(isEnable() && mouseHover && mouseHoverLeftArrow && getOverColor() != null)
					gl.glColor3f(getOverColor()[0], getOverColor()[1], getOverColor()[2]);
				getFontRenderer().drawTextAt(glDrawable, "<", FontRenderer.FontAlign.Center,
						getLocation().x + calculateDimension("<").width/2, 
										size.height - getLocation().y + getSize().height/2 + 2, 0);
			}
			// The right arrow restores the normal color when the left arrow is the one hovered,
			// because the hover color set for the left arrow would otherwise carry over to this
			// one.
			if(getIndexList() != (getTextList().length-1))
			{
				if(isEnable() && mouseHover && mouseHoverRightArrow && getOverColor() != null)
					gl.glColor3f(getOverColor()[0], getOverColor()[1], getOverColor()[2]);
				else if(isEnable() && getColor() != null && mouseHover && mouseHoverLeftArrow && getOverColor() != null)
					gl.glColor3f(getColor()[0], getColor()[1], getColor()[2]);
				// Centering on half the padded width keeps the arrow inside the right edge; a
				// glyph 7 pixels wide measures 11, so its center sits 5 pixels in.
				getFontRenderer().drawTextAt(glDrawable, ">", FontRenderer.FontAlign.Center,
						getLocation().x + getSize().width - calculateDimension(">").width/2, 
										size.height - getLocation().y + getSize().height/2 + 2, 0);
			}
			ViewingTools.endOrtho(glDrawable);
			gl.glPopAttrib();
		}

		return;
	}

	@Override
	protected Dimension calculateDimension(String string)
	{
		// Same 4-pixel margin as GlLabel; the drawable is null because measuring does not use it.
		Dimension newSize = getFontRenderer().calculateTextDimension(null, string);
		return new Dimension(newSize.width + 4, newSize.height + 4);
	}

	public void setFontRenderer(FontRenderer fontRenderer)
	{
		this.fontRenderer = fontRenderer;

		// Only repacks itself; no owner is notified, unlike GlLabel.
		pack();
		return;
	}

	public FontRenderer getFontRenderer()
	{
		if(fontRenderer == null) fontRenderer = GlutFont.getRenderer();
		return fontRenderer;
	}

}
