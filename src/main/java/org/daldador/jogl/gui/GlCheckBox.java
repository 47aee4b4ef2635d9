/*
 * Builds and paints a check box made of a picture-button state component beside a label data
 * component. The static factories load four masked textures for the chosen style, hand them to a
 * GlSelectButton as unchecked and checked texture triples, size the button from the loaded
 * picture, and pair it with a new or given label. Painting fills the background rectangle when
 * asked, then delegates to both children, which must implement Drawable for the casts in glPaint
 * to succeed.
 */
package org.daldador.jogl.gui;

import java.awt.Dimension;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.texture.TextureLoader;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;
import org.daldador.opengl.gui.GlComponent;
import org.daldador.util.picture.Picture;
import org.daldador.util.picture.PictureEffects;

/**
 * @see	org.daldador.opengl.gui.GlCheckBox
 * 
 * Implementation for OpenGL rendering 
 *
 */

public class GlCheckBox extends org.daldador.opengl.gui.GlCheckBox implements Drawable
{
 /**
  * Creates a default GlCheckBox (with style 1)
  */ 
	public static GlCheckBox createsDefaultGlCheckBox(GLDrawable glDrawable)
	{
		return createsDefaultGlCheckBox(glDrawable, STYLE_1);
	}

 /**
  * Creates a default GlCheckBox
  * @param	style
  * 		GlCheckBox.STYLE_1
  *			GlCheckBox.STYLE_2
  *			GlCheckBox.STYLE_3
  */ 
	public static GlCheckBox createsDefaultGlCheckBox(GLDrawable glDrawable, int style)
	{
		return createsDefaultGlCheckBox(glDrawable, style, "CheckBox Data");
	}

 /**
  * Creates a default GlCheckBox
  * @param	style
  * 		GlCheckBox.STYLE_1
  *			GlCheckBox.STYLE_2
  *			GlCheckBox.STYLE_3
  */ 
	public static GlCheckBox createsDefaultGlCheckBox(GLDrawable glDrawable, int style, String data)
	{
		// Filled in place by loadTextures: slots 0 and 1 hold the same normal texture and slot 2
		// the pressed one.
		int[] check = new int[3];
		int[] checked = new int[3];

		Dimension size = loadTextures(glDrawable, style, check, checked);

		GlPictureBox stateComponent = new GlSelectButton(check, checked);
		stateComponent.setPictureHaveAlphaLayer(true);
		// The button takes the pixel size of the loaded Check picture.
		stateComponent.setSize((int)size.getWidth(), (int)size.getHeight());

		GlLabel dataComponent = new GlLabel(data);

		return new GlCheckBox(stateComponent, dataComponent);
	}

 /**
  * Creates a default GlCheckBox (with style 3)
  * @param	dataComponent
  * 		the data component of this GlCheckBox
  */ 
	public static GlCheckBox createsDefaultGlCheckBox(GLDrawable glDrawable, GlLabel dataComponent)
	{
		return createsDefaultGlCheckBox(glDrawable, dataComponent, STYLE_3);
	}

 /**
  * Creates a default GlCheckBox
  * @param	style
  * 		GlCheckBox.STYLE_1
  *			GlCheckBox.STYLE_2
  *			GlCheckBox.STYLE_3
  * @param	dataComponent
  * 		the data component of this GlCheckBox
  */ 
	public static GlCheckBox createsDefaultGlCheckBox(GLDrawable glDrawable, GlLabel dataComponent, int style)
	{
		int[] check = new int[3];
		int[] checked = new int[3];

		Dimension size = loadTextures(glDrawable, style, check, checked);

		GlPictureBox stateComponent = new GlSelectButton(check, checked);
		stateComponent.setPictureHaveAlphaLayer(true);
		stateComponent.setSize((int)size.getWidth(), (int)size.getHeight());

		return new GlCheckBox(stateComponent, dataComponent);
	}

	public GlCheckBox(GlComponent stateComponent, GlComponent dataComponent)
	{
		super(stateComponent, dataComponent);
		return;
	}

	/**
	 * Fills check and checked in place and returns the size of the Check image. CheckAlpha is read
	 * first and applied as a mask to each of the four images before it is uploaded, so all of them
	 * share one transparency shape. Each path is DEFAULT_DIR, then the style number, then the file
	 * name, so style 2 reads from DEFAULT_DIR followed by 2.
	 */
	private static Dimension loadTextures(GLDrawable glDrawable, int style, int[] check, int[] checked)
	{
		TextureLoader textureLoader = new TextureLoader(glDrawable);

		//Load the alpha of the check box
		textureLoader.readPicture(DEFAULT_DIR+style+"/CheckAlpha.png");
		Picture checkAlpha = textureLoader.getPicture();

		//Load 'check' texture
		textureLoader.readPicture(DEFAULT_DIR+style+"/Check.png");
		textureLoader.setPicture(PictureEffects.createsMaskEffect(checkAlpha, textureLoader.getPicture()));
		check[0] = textureLoader.loadTexture(true);
		// Read right after the Check upload, before the loader's picture is replaced, so the
		// returned size is that of the masked Check image.
		int width = textureLoader.getPicture().getWidth();
		int height = textureLoader.getPicture().getHeight();
		// Slot 1 reuses the normal texture rather than loading another image.
		check[1] = check[0];

		//Load 'checkDown' texture
		textureLoader.readPicture(DEFAULT_DIR+style+"/CheckDown.png");
		textureLoader.setPicture(PictureEffects.createsMaskEffect(checkAlpha, textureLoader.getPicture()));
		check[2] = textureLoader.loadTexture(true);

		//Load 'checked' texture
		textureLoader.readPicture(DEFAULT_DIR+style+"/Checked.png");
		textureLoader.setPicture(PictureEffects.createsMaskEffect(checkAlpha, textureLoader.getPicture()));
		checked[0] = textureLoader.loadTexture(true);
		checked[1] = checked[0];

		//Load 'checkedDown' texture
		textureLoader.readPicture(DEFAULT_DIR+style+"/CheckedDown.png");
		textureLoader.setPicture(PictureEffects.createsMaskEffect(checkAlpha, textureLoader.getPicture()));
		checked[2] = textureLoader.loadTexture(true);

		return new Dimension(width, height);
	}

	public void glPaint(GLDrawable glDrawable)
	{
		// An invisible check box paints neither its background nor its children.
		if(isVisible())
		{
			GL gl = glDrawable.getGL();
			Dimension size = glDrawable.getSize();

			// The fill sets up and tears down its own orthographic view and color, since the
			// children set up their own projection when painted. The y value flips the component's
			// top-down location into the drawable's bottom-up height.
			if(isDrawRegion() && getBackColor() != null)
			{
				ViewingTools.beginOrtho(glDrawable);
				gl.glPushAttrib(GL.GL_CURRENT_BIT);
				gl.glColor3f(getBackColor()[0], getBackColor()[1], getBackColor()[2]);
				SimpleShape.drawXYRectAt(gl, 
							getSize().width, getSize().height,
							getLocation().x, size.height - getLocation().y, 0);
				gl.glPopAttrib();
				ViewingTools.endOrtho(glDrawable);
			}

			((Drawable)stateComponent).glPaint(glDrawable);
			((Drawable)dataComponent).glPaint(glDrawable);
		}
		return;
	}
}
