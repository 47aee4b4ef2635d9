package org.daldador.jogl.font;

import java.awt.Dimension;
import java.awt.Point;
import java.nio.charset.StandardCharsets;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.texture.TextureLoader;
import org.daldador.util.picture.PictureEffects;

/**
 * Same atlas font as Font2D, but each glyph quad is compiled once into a display list and text is
 * drawn with one glCallLists call.
 */
public class Font2DL implements FontRenderer
{
	private static Font2DL renderer = null;
	
	
	private int textureID;
	private final Dimension charSize;
	/**
	 * As we are using PNG as font texture, the information about
	 * if the texture has an alpha layer or not is stored in it.
	 * BMP font have not.
	 */
	private boolean fontHaveAlphaLayer = false;
	private final int CHAR_OFFSET = 32;
	
	public static final int TEXTURE_WIDTH 	= 256;
	public static final int TEXTURE_HEIGHT 	= 256;
	public static final int NB_CHAR_WIDTH 	= 16;
	public static final int NB_CHAR_HEIGHT 	= 14;
	public static final Dimension CHAR_SIZE = new Dimension(TEXTURE_WIDTH / NB_CHAR_WIDTH, TEXTURE_HEIGHT / NB_CHAR_HEIGHT);
	
	
	
	/* fonts lists */
	private int FONT;
	/**
	 * Display list id that only binds the font texture.
	 */
	private int TEXTURE;
	
	
		
	public static Font2DL getRenderer(GLDrawable glDrawable)
	{
		if(renderer == null) {
			renderer = createDefault(glDrawable);
		}
		return renderer;
	}
	
	public Font2DL(GLDrawable glDrawable, int fontTexture)
	{
		this(glDrawable, fontTexture, CHAR_SIZE);
	}
	
	/**
	 * The lists are built with the given GL at construction, so they belong to that context.
	 */
	public Font2DL(GLDrawable glDrawable, int fontTexture, Dimension charSize)
	{
		super();
		textureID = fontTexture;
		this.charSize = charSize;
		initLists(glDrawable.getGL());
	}
	
	public static Font2DL createDefault(GLDrawable glDrawable)
	{
		TextureLoader textureLoader = new TextureLoader(glDrawable);
		
		/* font texture */
		textureLoader.setPicture(PictureEffects.createsAlphaLayer(textureLoader, "/textures/Font1.png"));
		int fontTexture = textureLoader.loadTexture(true);
		
		
		Font2DL printer = new Font2DL(glDrawable, fontTexture);
		printer.setFontHaveAlphaLayer(true);
		return printer;
	}
	
	
	
	/**
	 * Init opengl fonts lists (used for text printing)
	 */
	public void initLists(GL gl)
	{
		initFont(gl);
		initTexture(gl);
	}
	
	
	
	/** 
	 * Init font lists without using a font texture 
	 */
	private void initFont(GL gl)
	{
		/* creates all fonts lists */
		FONT = gl.glGenLists(256);
		
		int charW = CHAR_SIZE.width;
		int charH = CHAR_SIZE.height;
		
		// Loop variable is a char so the bound 255 stays valid without wrapping.
		for(char c = ' '; c <= 255; c++)
		{
			/* creates a font list */
			gl.glNewList(FONT + c, gl.GL_COMPILE);
			
				int row = ((c - CHAR_OFFSET) / NB_CHAR_WIDTH);
				int column = ((c - CHAR_OFFSET) % NB_CHAR_WIDTH);
				
				Point charPos 	= new Point((charW * column), (TEXTURE_HEIGHT - charH * row));
			
				/** -------------------- Start drawing ---------------------- */
				
				gl.glBegin(gl.GL_QUADS);  
									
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
				gl.glTranslated(charSize.width, 0, 0);
				
			gl.glEndList();
		}
	}
	
	/** 
	 * Create a glList for font texture 
	 */
	private void initTexture(GL gl)
	{
		TEXTURE = gl.glGenLists(1);
		
		gl.glNewList(TEXTURE, gl.GL_COMPILE);
		
			gl.glBindTexture(gl.GL_TEXTURE_2D, textureID);
			
		gl.glEndList();
	}
	
	
	/*
	=========================================================================
	Text printing
	=========================================================================
	*/
	public void drawText(GLDrawable glDrawable, String text)
	{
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
		drawTextAt(glDrawable, text, align, x, y, z, charSize);
	}
	
	/*
	=========================================================================
	Text printing
	=========================================================================
	*/
	private void drawTextAt(GLDrawable glDrawable, String text, FontAlign align, float x, float y, float z, Dimension charSize)
	{
		GL gl = glDrawable.getGL();
		
		/** -------------------- Begin -------------------- */
		
		gl.glPushMatrix();
		// The list bit saves the list base set below so the caller's base is restored.
		gl.glPushAttrib(gl.GL_COLOR_BUFFER_BIT | gl.GL_LIST_BIT);
		
		
		gl.glCallList(TEXTURE);
		
		
		/* enable and select font texture */
		boolean textureActive = gl.glIsEnabled(gl.GL_TEXTURE_2D);
		if (!textureActive) gl.glEnable(gl.GL_TEXTURE_2D);
		
		/* enable alpha blending */
		if(fontHaveAlphaLayer) {
			gl.glBlendFunc(gl.GL_SRC_ALPHA, gl.GL_ONE_MINUS_SRC_ALPHA);
		}else{
			gl.glBlendFunc(gl.GL_ONE, gl.GL_ONE);
		}
		if(!gl.glIsEnabled(gl.GL_BLEND)) gl.glEnable(gl.GL_BLEND);
		
		
		float posX = x;
		float posY = y;
		float posZ = z;
		
		/* set text alignement */
		switch(align) {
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
		
		gl.glListBase(FONT);
		// Each Latin-1 byte of the text selects list FONT + byte, one byte per char; characters above
		// 255 become '?'.
		gl.glCallLists(text.length(), gl.GL_UNSIGNED_BYTE, text.getBytes(StandardCharsets.ISO_8859_1));
		
		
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
		// Uses the per-instance size, unlike Font2D which always uses CHAR_SIZE.
		return new Dimension(text.length()*charSize.width, charSize.height);
	}
	
	
	
	
	public void selectFontTexture(GL gl)
	{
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
