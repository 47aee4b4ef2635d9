/*
 * Draws a label's text centered on the component through a font renderer, falling back to the
 * shared GLUT renderer when none was set. Painting fills the background when asked, then picks the
 * text color by state and draws inside an orthographic view, with the current color saved around
 * it. The label's size is the measured text plus a margin.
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
 * @see	org.daldador.opengl.gui.GlLabel
 * 
 * Implementation for OpenGL rendering
 */
public class GlLabel extends org.daldador.opengl.gui.GlLabel implements Drawable
{
	private FontRenderer fontRenderer = null;

	public GlLabel()
	{
		super();
		return;
	}

	public GlLabel(String text)
	{
		this();
		setText(text);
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
			// Precedence is disabled, then pressed, then hover, then normal. A state whose color
			// is null falls through to the next check, and when the final color is null the
			// current GL color is used.
			float[] tempColor = getColor();
			if(!isEnable() && getDisabledColor() != null) 
				tempColor = getDisabledColor();
			else if(mouseDown && getDownColor() != null) 
					tempColor = getDownColor();
			else if(mouseHover && getOverColor() != null) 
					tempColor = getOverColor();

			if(tempColor != null) gl.glColor3f(tempColor[0], tempColor[1], tempColor[2]);

			// The center anchor from the base class is flipped from top-down to the drawable's
			// bottom-up y.
			getFontRenderer().drawTextAt(glDrawable, text, FontRenderer.FontAlign.Center, 
							getCenter().x, size.height - getCenter().y, 0);
			ViewingTools.endOrtho(glDrawable);
			gl.glPopAttrib();
		}

		return;
	}

	@Override
	protected Dimension calculateDimension()
	{
		Dimension newSize = getFontRenderer().calculateTextDimension(null, getText());
		// Adds 2 pixels on each side, so 60x12 text gives a 64x16 label; null is passed for the
		// drawable because measuring does not use it.
		return new Dimension(newSize.width + 4, newSize.height + 4);
	}


	public void setFontRenderer(FontRenderer fontRenderer)
	{
		this.fontRenderer = fontRenderer;

		// A new renderer can change the size, so the owner is notified with event 0 when it owns
		// the region, otherwise the label packs itself.
		if(getOwner() != null && ownerOwnRegion) getOwner().notifyEvent(0);
		else pack();
		return;
	}

	public FontRenderer getFontRenderer()
	{
		if(fontRenderer == null) fontRenderer = GlutFont.getRenderer();
		return fontRenderer;
	}

}
