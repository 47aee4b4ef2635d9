/*
 * Reads a picture from a path, or takes one through setPicture, and uploads its bytes as an OpenGL
 * texture on the GL of the drawable given at construction. The public loadTexture overloads fill
 * the arguments they lack from the public MIPMAP, MAGFILTER, MINFILTER, WRAPS and WRAPT fields,
 * and use GL_TEXTURE_2D where no target is passed. They then hand the held picture's pixels, size
 * and formats to one private loader. A picture must be read or set first, and a return of 0 means
 * no texture was made.
 */
package org.daldador.jogl.texture;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLU;

import org.daldador.util.log.Output;
import org.daldador.util.picture.Picture;
import org.daldador.util.picture.PictureUtils;

public class TextureLoader implements org.daldador.opengl.texture.TextureLoader
{
	private GL gl;
	private GLU glu;
	
	private Picture picture;

	/**
	 * These defaults are read at each load call, so changing them affects later loads only. They
	 * start as no mipmaps, linear magnification, nearest minification and repeat wrapping on both
	 * axes.
	 */
	public boolean MIPMAP;
	public int MAGFILTER;
	public int MINFILTER;
	public int WRAPS;
	public int WRAPT;

	public TextureLoader(GLDrawable gld)
	{
		gl = null;
		glu = null;

		picture = null;
		
		MIPMAP = false;

		MAGFILTER = GL.GL_LINEAR;
		MINFILTER = GL.GL_NEAREST;
		WRAPS = GL.GL_REPEAT;
		WRAPT = GL.GL_REPEAT;

		gl = gld.getGL();
		glu = gld.getGLU();
	}
	
	public boolean readPicture(String path)
	{
		try
		{
			picture = PictureUtils.read(path);
		}
		catch(Exception e)
		{
			Output.errPrintln(e.getMessage());
			picture = null;
		}

		return isOk();
	}
	
	public boolean isOk()
	{
		// A width or height of -1 counts as an unset size, so a picture object alone does not
		// count as loaded.
		if(picture == null || picture.getPixels() == null || picture.getWidth() == -1 || picture.getHeight() == -1)
		{
			return false;
		}
		return true;
	}
	
	public Picture getPicture()
	{
		if(!isOk())
		{
			return null;
		}
		return picture;
	}
	
	public void setPicture(Picture picture)
	{
		this.picture = picture;
	}

	public boolean isTexture(int textureId)
	{
		return gl.glIsTexture(textureId);
	}

	private int loadTexture(byte[] pixels, int width, int height, boolean mipmap, int magFilter, int minFilter, int wrapS, int wrapT, int target, int internalFormat, int format)
	{
		if(pixels == null)
		{
			return 0;
		}
		
		//Load texture from tab of bytes
		int[] texture = new int[1];
		//Generate texture, bind it, ...
		gl.glGenTextures(1, texture);
		gl.glBindTexture(target, texture[0]);
		//Set texture parameters
		gl.glPixelStorei(GL.GL_UNPACK_ALIGNMENT, 1);
		gl.glTexParameteri(target, GL.GL_TEXTURE_MAG_FILTER, magFilter);
		gl.glTexParameteri(target, GL.GL_TEXTURE_MIN_FILTER, minFilter);
		gl.glTexParameteri(target, GL.GL_TEXTURE_WRAP_S, wrapS);
		gl.glTexParameteri(target, GL.GL_TEXTURE_WRAP_T, wrapT);
		//Send texels data and (mipmap) build texture
		if(mipmap)
		{
			try
			{
				glu.gluBuild2DMipmaps(target, internalFormat, width, height, format, GL.GL_UNSIGNED_BYTE, pixels);
			}
			catch(Exception e)
			{
				Output.outPrintln(e.getClass().getName()+": "+e.getMessage());
				// Frees the texture name generated above, so a failed mipmap build leaves nothing
				// behind before reporting 0.
				gl.glDeleteTextures(1, texture);
				return 0;
			}
		}
		else
		{
			gl.glTexImage2D(target, 0, internalFormat, width, height, 0, format, GL.GL_UNSIGNED_BYTE, pixels);
		}
		//Return newly generated texture
		return texture[0];
	}

	public void unloadTexture(int textureId)
	{
		// Only names that GL reports as textures are deleted, so 0 or an already unloaded id is
		// ignored.
		if(gl.glIsTexture(textureId))
		{
			gl.glDeleteTextures(1, new int[]{textureId});
		}
	}

	//Methods for 2D texture
	public int loadTexture()
	{
		return loadTexture(MIPMAP);
	}

	public int loadTexture(boolean mipmap)
	{
		return loadTexture(mipmap, MAGFILTER, MINFILTER);
	}

	public int loadTexture(boolean mipmap, int magFilter, int minFilter)
	{
		return loadTexture(mipmap, magFilter, minFilter, GL.GL_TEXTURE_2D);
	}

	public int loadTexture(boolean mipmap, int magFilter, int minFilter, int target)
	{
		return loadTexture(mipmap, magFilter, minFilter, WRAPS, WRAPT, target);
	}

	public int loadTexture(boolean mipmap, int magFilter, int minFilter, int wrapS, int wrapT, int target)
	{
		if(!isOk())
		{
			return 0;
		}

		return loadTexture(picture.getPixels(), picture.getWidth(), picture.getHeight(), mipmap, magFilter, minFilter, wrapS, wrapT, target, picture.getInternalFormat(), picture.getFormat());
	}

	public int loadTexture(int target, boolean mipmap)
	{
		return loadTexture(mipmap, MAGFILTER, MINFILTER, target);
	}

	public int loadTexture(int target)
	{
		return loadTexture(MIPMAP, MAGFILTER, MINFILTER, target);
	}
}
