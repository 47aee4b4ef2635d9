/*
 * Paints a textured rectangle whose texture and tint follow the component's enabled, pressed and
 * hover state, over an optional background fill and background texture. GL state is saved around
 * the work: the color-buffer attributes when alpha blending is used, the current color whenever
 * any color is set, and the 2D-texture flag, which is switched back off only if it started off.
 */
package org.daldador.jogl.gui;

import java.awt.Dimension;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;

/**
 * @see	org.daldador.opengl.gui.GlPictureBox
 * 
 * Implementation for OpenGL rendering
 */

public class GlPictureBox extends org.daldador.opengl.gui.GlPictureBox implements Drawable
{
	public GlPictureBox()
	{
		super();
		return;
	}

	public GlPictureBox(int texture)
	{
		super(texture);
		return;
	}

	public void glPaint(GLDrawable glDrawable)
	{
		if(isVisible())
		{
			GL gl = glDrawable.getGL();
			Dimension size = glDrawable.getSize();

			// Pushed before beginOrtho and popped after endOrtho so the blend setup does not leave
			// this call; both checks must give the same answer or the attribute stack goes out of
			// balance.
			if(isPictureHaveAlphaLayer()) gl.glPushAttrib(GL.GL_COLOR_BUFFER_BIT);

			
			ViewingTools.beginOrtho(glDrawable);
			// Makes the current color be pushed at most once and popped exactly once, whichever
			// branches set a color.
			boolean attribPushed = false;

			if(isDrawRegion() && getBackColor() != null)
			{
				if(!attribPushed){ gl.glPushAttrib(GL.GL_CURRENT_BIT); attribPushed = true; }
				gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
				SimpleShape.drawXYRectAt(gl,
							getSize().width, getSize().height, 
							getLocation().x, size.height - getLocation().y, 0);
				// Back to white so the texture drawn next is not tinted by the background color.
				gl.glColor3f(1.0f, 1.0f, 1.0f);
			}

			if(isPictureHaveAlphaLayer())
			{
				gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
				gl.glEnable(GL.GL_BLEND);
			}

			boolean textureActive = gl.glIsEnabled(GL.GL_TEXTURE_2D);
			if(!textureActive) gl.glEnable(GL.GL_TEXTURE_2D);

			// The background texture is drawn only when its name is a valid texture object.
			if(gl.glIsTexture(getBackTexture()))
			{
				if(isColorMode() && getBackColor() != null)
				{
					if(!attribPushed){ gl.glPushAttrib(GL.GL_CURRENT_BIT); attribPushed = true; }
					gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
				}
				gl.glBindTexture(GL.GL_TEXTURE_2D, getBackTexture());
				SimpleShape.drawXYRectAt(gl, 
							getSize().width, getSize().height, 
							getLocation().x, size.height - getLocation().y, 0);
			}

			// A disabled box takes the disabled color even outside color mode and keeps the normal
			// texture; pressed, then hover, take their color in color mode and their texture only
			// when it is a valid texture object.
			int tempTexture = getTexture();
			float[] tempColor = null;
			if(isColorMode()) tempColor = getColor();

			if(!isEnable())
			{
				tempColor = getDisabledColor();
			}
			else if(mouseDown)
			{ 
				if(isColorMode()) tempColor = getDownColor();
				if(gl.glIsTexture(getDownTexture())) tempTexture = getDownTexture();
			} 
			else if(mouseHover)
			{
				if(isColorMode()) tempColor = getOverColor();
				if(gl.glIsTexture(getOverTexture())) tempTexture = getOverTexture();
			}

			if(tempColor != null)
			{
				if(!attribPushed){ gl.glPushAttrib(GL.GL_CURRENT_BIT); attribPushed = true; }
				gl.glColor3f(tempColor[0], tempColor[1], tempColor[2]);
			}
			gl.glBindTexture(GL.GL_TEXTURE_2D, tempTexture);
			SimpleShape.drawXYRectAt(gl, 
							getSize().width, getSize().height, 
							getLocation().x, size.height - getLocation().y, 0);

			if(!textureActive) gl.glDisable(GL.GL_TEXTURE_2D);

			if(attribPushed) gl.glPopAttrib();
			ViewingTools.endOrtho(glDrawable);
			if(isPictureHaveAlphaLayer()) gl.glPopAttrib();
		}

		return;
	}
}
