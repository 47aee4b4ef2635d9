/*
 * Bitmap font renderer that draws each character as a textured quad taken from a 256×256 glyph
 * atlas of 16 columns, whose first cell is character 32. The alignment shifts the start point, and
 * then one quad per character is drawn, moving right by one cell each time. The matrix and
 * color-buffer state are pushed and popped around drawing, and texture enabling is restored by
 * hand. getRenderer shares one lazily built instance whose texture comes from the bundled
 * Font1.png. All drawing needs the drawable's GL context to be current.
 */
package org.daldador.jogl.font;

import java.awt.Dimension;
import java.awt.Point;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.texture.TextureLoader;
import org.daldador.util.picture.PictureEffects;

public class Font2D implements FontRenderer
{
	/**
	 * Built from the first drawable passed to getRenderer; later calls return it whatever drawable
	 * they pass.
	 */
	private static Font2D renderer = null;
	
	private int textureID;
	/**
	 * As we are using PNG as font texture, the information about
	 * if the texture has an alpha layer or not is stored in it.
	 * BMP font have not.
	 */
	private boolean fontHaveAlphaLayer = false;
	/**
	 * Character code of atlas cell 0; a space maps to the top-left cell.
	 */
	private final int CHAR_OFFSET = 32;
	
	public static final int TEXTURE_WIDTH 	= 256;
	public static final int TEXTURE_HEIGHT 	= 256;
	public static final int NB_CHAR_WIDTH 	= 16;
	public static final int NB_CHAR_HEIGHT 	= 14;
	/**
	 * Integer division gives 16×18 cells (256/14 is 18.28, truncated), so 14 rows use 252 of the
	 * 256 pixel rows.
	 */
	public static final Dimension CHAR_SIZE = new Dimension(TEXTURE_WIDTH / NB_CHAR_WIDTH, TEXTURE_HEIGHT / NB_CHAR_HEIGHT);
	
	
	
	
		
	public static Font2D getRenderer(GLDrawable glDrawable)
	{
		if(renderer == null) {
			renderer = createDefault(glDrawable);
		}
		return renderer;
	}
	
	public Font2D(int fontTexture)
	{
		super();
		textureID = fontTexture;
	}
	
	/**
	 * Loads the bundled font picture with an alpha layer added, uploads it as a texture, and marks
	 * the renderer as alpha-blended.
	 */
	public static Font2D createDefault(GLDrawable glDrawable)
	{
		TextureLoader textureLoader = new TextureLoader(glDrawable);
		
		/* font texture */
		textureLoader.setPicture(PictureEffects.createsAlphaLayer(textureLoader, "/textures/Font1.png"));
		int fontTexture = textureLoader.loadTexture(true);
		
		
		Font2D printer = new Font2D(fontTexture);
		printer.setFontHaveAlphaLayer(true);
		return printer;
	}
	
	/*
	=========================================================================
	Text printing
	=========================================================================
	*/
	public void drawText(GLDrawable glDrawable, String text)
	{
		// The shorter overloads default to BotLeft alignment at the origin.
		drawText(glDrawable, text, FontAlign.BotLeft);
	}
	
	public void drawText(GLDrawable glDrawable, String text, FontAlign align)
	{
		drawTextAt(glDrawable, text, align, 0.0F, 0.0F, 0.0F);
	}

	public void drawTextAt(GLDrawable glDrawable, String text, float x, float y, float z)
	{
		drawTextAt(glDrawable, text, FontAlign.BotLeft, x, y, z);
	}
	
	public void drawTextAt(GLDrawable glDrawable, String text, FontAlign align, float x, float y, float z)
	{
		// Public drawing always uses the fixed CHAR_SIZE for quad size and advance.
		drawTextAt(glDrawable, text, align, x, y, z, CHAR_SIZE);
	}
	
	/*
	=========================================================================
	Text printing
	=========================================================================
	*/
	private void drawTextAt(GLDrawable glDrawable, String text, FontAlign align, float x, float y, float z, Dimension charSize)
	{
		GL gl = glDrawable.getGL();
		
		gl.glPushMatrix();
		// GL_COLOR_BUFFER_BIT covers the blend enable and the blend function, so the pop at the
		// end undoes the blending set here.
		gl.glPushAttrib(gl.GL_COLOR_BUFFER_BIT);
			
		/* enable and select font texture */
		selectFontTexture(gl);
		// Texture enabling is not covered by the pushed attributes, so the prior state is
		// remembered and restored at the end.
		boolean textureActive = gl.glIsEnabled(gl.GL_TEXTURE_2D);
		if (!textureActive) gl.glEnable(gl.GL_TEXTURE_2D);
		
		/* enable alpha blending */
		if(fontHaveAlphaLayer) {
			gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
		}else{
			// Without alpha the font is blended additively, so black texels leave the background
			// unchanged.
			gl.glBlendFunc(gl.GL_ONE, gl.GL_ONE);
		}
		if(!gl.glIsEnabled(gl.GL_BLEND)) gl.glEnable(gl.GL_BLEND);
		
		
		float posX = x;
		float posY = y;
		float posZ = z;
		
		/* set text alignement */
		switch(align) {
			// Offsets use integer math. Center on "Hi" with 16×18 cells shifts x by 16*2/2 = 16
			// and y by 18/2 = 9; BotLeft matches no case and leaves the point as given.
			case TopLeft: 		{posY -= charSize.height;} break;
			case TopCenter: 	{posX -= charSize.width*text.length()/2; posY -= charSize.height;} break;
			case TopRight: 		{posX -= charSize.width*text.length(); 	 posY -= charSize.height;} break;
			
			case Left: 			{posY -= charSize.height/2;} break;
			case Center: 		{posX -= charSize.width*text.length()/2; posY -= charSize.height/2;} break;
			case Right: 		{posX -= charSize.width*text.length(); 	 posY -= charSize.height/2;} break;
			
			case BotCenter: 	{posX -= charSize.width*text.length()/2;} break;
			case BotRight: 		{posX -= charSize.width*text.length(); } break;
		}
		
		/* start drawing */
		gl.glTranslatef(posX, posY, posZ);
		
		// Atlas cell size for the texture lookup, kept apart from charSize, which sets the quad
		// size on screen.
		int charW = CHAR_SIZE.width;
		int charH = CHAR_SIZE.height;
		
		for(int c = 0; c <= text.length()-1; c++)
		{			
			// For 'A' (65): 65−32 = 33, so row 2 and column 1; charPos is (16, 256−36 = 220),
			// giving s from 16/256 to 32/256 and t from 220/256 down to 202/256.
			int row = ((text.charAt(c) - CHAR_OFFSET) / NB_CHAR_WIDTH);
			int column = ((text.charAt(c) - CHAR_OFFSET) % NB_CHAR_WIDTH);
			
			Point charPos 	= new Point((charW * column), (TEXTURE_HEIGHT - charH * row));
			
			/** -------------------- Start drawing ---------------------- */
			
			gl.glBegin(gl.GL_QUADS);  
								
				// Rows count down from t = 1, so the top of the cell maps to the top of the quad.
				gl.glTexCoord2f(charPos.x/(float)TEXTURE_WIDTH, charPos.y/(float)TEXTURE_HEIGHT);
				 gl.glVertex2i(0, charSize.height);
				
				gl.glTexCoord2f(charPos.x/(float)TEXTURE_WIDTH, (charPos.y-charH)/(float)TEXTURE_HEIGHT);
				 gl.glVertex2i(0, 0);
				
				gl.glTexCoord2f((charPos.x+charW)/(float)TEXTURE_WIDTH, (charPos.y-charH)/(float)TEXTURE_HEIGHT);
				 gl.glVertex2i(charSize.width, 0);
				
				gl.glTexCoord2f((charPos.x+charW)/(float)TEXTURE_WIDTH, charPos.y/(float)TEXTURE_HEIGHT);
				 gl.glVertex2i(charSize.width, charSize.height);
			
			gl.glEnd();
			
			/* translate to next char */
			gl.glTranslatef(charSize.width, 0, 0);
		}
		
		if(!textureActive) gl.glDisable(GL.GL_TEXTURE_2D);
		gl.glPopAttrib();
		gl.glPopMatrix();
	}
	
	
	/** 
	 * Calculate a text dimension 
	 * (only accurate in case of a mono-space font)
	 */
	public Dimension calculateTextDimension(GLDrawable glDrawable, String text)
	{
		// Width is length times cell width: "Hi" gives 32×18; the empty string gives 0×18.
		return new Dimension(text.length()*CHAR_SIZE.width, CHAR_SIZE.height);
	}
	
	
	
	
	private void selectFontTexture(GL gl)
	{
		// Only binds the texture; drawTextAt enables texturing itself.
		gl.glBindTexture(gl.GL_TEXTURE_2D, textureID);
	}
	
	/**
	 * @return the font texture
	 */
	public int getTexture()
	{
		return textureID;
	}
	
	/**
	 * Define if the font texture have an alpha layer or not
	 * @param fontHaveAlphaLayer : set if the font have an alpha layer
	 */
	public void setFontHaveAlphaLayer(boolean fontHaveAlphaLayer)
	{
		this.fontHaveAlphaLayer = fontHaveAlphaLayer;
	}
	
	public boolean isFontHaveAlphaLayer()
	{
		return fontHaveAlphaLayer;
	}
}
