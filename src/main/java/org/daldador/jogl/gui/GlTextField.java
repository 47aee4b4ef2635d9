/*
 * Draws a single-line text field in an orthographic overlay: an optional border with an inset
 * background, then the text with a blinking caret while focused, cut short with "..." if it
 * overflows. Location y is measured from the top, so each draw flips it against the drawable
 * height. The font renderer is fetched lazily with a GLUT font as default, and replacing it either
 * notifies the owner or repacks the field.
 */
package org.daldador.jogl.gui;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.font.FontRenderer;
import org.daldador.jogl.font.GlutFont;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;

public class GlTextField extends org.daldador.opengl.gui.GlTextField implements Drawable
{
	private FontRenderer fontRenderer = null;
	
	/**
	 * Start of the current caret blink cycle in milliseconds; -1 until the first focused paint.
	 */
	private long lastTime = -1;
	
	public void glPaint(GLDrawable glDrawable)
	{
		if(isVisible())
		{
			GL gl = glDrawable.getGL();
			int h = glDrawable.getSize().height;
			
			// Saves the current color so the glColor3f calls below do not leak into later drawing.
			gl.glPushAttrib(GL.GL_CURRENT_BIT);
				ViewingTools.beginOrtho(glDrawable);
					/** DRAW BACK **/
					if(getBorderColor() != null)
					{
						gl.glColor3f(getBorderColor()[0], getBorderColor()[1], getBorderColor()[2]);
						SimpleShape.drawXYRectAt(gl, getSize().width, getSize().height,
								getLocation().x, h - getLocation().y, 0);
						if(getBackColor() != null)
						{
							gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
							// Inset by borderWidth on each side so the border shows as a frame;
							// for example, width 100 and borderWidth 2 give a 96-wide fill.
							SimpleShape.drawXYRectAt(gl, getSize().width - 2*borderWidth, getSize().height - 2*borderWidth,
									getLocation().x + borderWidth, h - getLocation().y + borderWidth, 0);
						}
					}else if(getBackColor() != null)
					{
						gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
						SimpleShape.drawXYRectAt(gl, getSize().width, getSize().height,
								getLocation().x, h - getLocation().y, 0);
					}
					
					/** DRAW TEXT **/
					float[] tempColor = getColor();
					// A disabled field uses disabledColor when set, otherwise the normal color; if
					// both are null, the current GL color is kept.
					if(!isEnable())
					{
						if(getDisabledColor() != null)
						{
							tempColor = getDisabledColor();
						}
					}
					if(tempColor != null)
					{
						gl.glColor3f(tempColor[0], tempColor[1], tempColor[2]);
					}
					
					String displayText = text.toString();
					
					if(focus)
					{
						long current = System.currentTimeMillis();
						// Backdating the first cycle by 500 ms puts it exactly at the visible
						// limit, so the caret shows at once.
						if(lastTime == -1)
						{
							lastTime = current - 500;
						}
						
						// The caret shows in the first 500 ms of each cycle and hides after that;
						// once 1000 ms have passed, the cycle restarts.
						if(current - lastTime <= 500)
						{
							displayText = (new StringBuffer(displayText)).insert(caretPosition + 1, "|").toString();
						}
						if(current - lastTime >= 1000)
						{
							lastTime = current;
						}
					}
					
					int width = getFontRenderer().calculateTextDimension(glDrawable, displayText).width;
					// Text wider than the field less four border widths is cut in proportion; for
					// example, a text width of 200 with 100 available and 40 characters gives f =
					// 0.5, so 20 - 3 = 17 characters are kept, and max(0, …) keeps the index
					// non-negative.
					if(width > getSize().width - 4*borderWidth)
					{
						float f =  (float)(getSize().width - 4*borderWidth)/width;
						int indexEnd = Math.max(0, (int)(displayText.length()*f) - 3);
						displayText = displayText.substring(0, indexEnd).trim() + "...";
					}
					
					// Indented two border widths from the left edge and drawn at the field's
					// vertical center.
					getFontRenderer().drawTextAt(glDrawable, displayText, FontRenderer.FontAlign.Left,
							getLocation().x + 2*borderWidth, h - getCenter().y, 0);
				ViewingTools.endOrtho(glDrawable);
			gl.glPopAttrib();
		}
	}
	
	public void setFontRenderer(FontRenderer fontRenderer)
	{
		this.fontRenderer = fontRenderer;
		// When the owner controls the region, it is notified to lay out again; otherwise pack()
		// resizes the field for the new font.
		if(getOwner() != null && ownerOwnRegion)
		{
			getOwner().notifyEvent(0);
		}else
		{
			pack();
		}
	}
	
	public FontRenderer getFontRenderer()
	{
		if(this.fontRenderer == null)
		{
			this.fontRenderer = GlutFont.getRenderer();
		}
		return this.fontRenderer;
	}
}
