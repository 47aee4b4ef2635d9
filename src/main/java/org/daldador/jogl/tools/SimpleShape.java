package org.daldador.jogl.tools;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLU;
import net.java.games.jogl.GLUquadric;

/**
 * Class that allows to draw simple shapes like boxes, planes...
 */
public class SimpleShape
{
	/**
	 * Draw axis on screen to see orientation
	 * @param gl A JOGL object
	 * @param length The length of each axis
	 * @param lineWidth The width of lines that represent axis
	 */
	public static void drawAxisSystem( GL gl, float length, float lineWidth )
	{
		// The line attributes are saved so that the glLineWidth below affects only these axes. The
		// pop at the end restores the caller's width.
		gl.glPushAttrib( GL.GL_LINE_BIT );
			
		gl.glLineWidth( lineWidth );
	
		// GL_LINES joins vertices in pairs, so every segment here needs exactly two vertices. That
		// is why the arrow tip is repeated for each barb.
		gl.glBegin( GL.GL_LINES );
			// Draw X axis
			gl.glVertex3f( 0f, 0f, 0f );
			gl.glVertex3f( length, 0f, 0f );
			// Draw an arrow
			gl.glVertex3f( length, 0f, 0f );
			// Each barb goes back a quarter of the axis length and out a quarter sideways. With
			// length 4 the X barbs end at (3, 1, 0) and (3, -1, 0).
			gl.glVertex3f( length - length / 4f, length / 4f, 0f );
			
			gl.glVertex3f( length, 0f, 0f );
			gl.glVertex3f( length - length / 4f, -length / 4f, 0f );
			
			// Draw Y axis
			gl.glVertex3f( 0f, 0f, 0f );
			gl.glVertex3f( 0f, length, 0f );
			// Draw an arrow
			gl.glVertex3f(0f, length, 0f );
			gl.glVertex3f(length/4f, length - length/4f, 0f );
			
			gl.glVertex3f( 0f, length, 0f );
			gl.glVertex3f( -length/4f, length - length/4f, 0f );
			
			// Draw Z axis
			gl.glVertex3f( 0f, 0f, 0f );
			gl.glVertex3f( 0f, 0f, length );
			// Draw an arrow
			gl.glVertex3f(0f, 0f, length );
			gl.glVertex3f(0f, length/4f, length - length/4f );
			
			gl.glVertex3f( 0f, 0f, length );
			gl.glVertex3f( 0f, -length/4f, length - length/4f );
		gl.glEnd();
		
		gl.glPopAttrib();
	}
	
	/**
	 * Draw a grid on the XZ plane starting at origin, with each cell 1*1
	 * @param gl A jogl object
	 * @param xSquareNb Number of cells on x axis
	 * @param zSquareNb Number of cells on z axis
	 */
	public static void drawGrid( GL gl, int xSquareNb, int zSquareNb )
	{
		// Cells are one unit square.
		SimpleShape.drawGrid( gl, xSquareNb, zSquareNb, 1f );
	}
	
	/**
	 * Draw a grid on the XZ plane starting at origin
	 * @param gl A JOGL object
	 * @param xSquareNb Number of cells on x axis
	 * @param zSquareNb Number of cells on z axis
	 * @param squareSize The size of each cell
	 */
	public static void drawGrid( GL gl, int xSquareNb, int zSquareNb, float squareSize )
	{
		// Unlike drawAxisSystem, this does not save or set the line width. Lines are drawn with
		// whatever width is current.
		gl.glBegin( GL.GL_LINES );
		
			// The bound uses <= because N cells need N + 1 lines. With zSquareNb 3 and squareSize
			// 1, lines sit at z = 0, 1, 2 and 3. A count of 0 still draws one line of length 0
			// along the other axis.
			for (int z=0; z<=zSquareNb; z++)	
			{
				gl.glVertex3f( 0, 0, z*squareSize );
				gl.glVertex3f( xSquareNb*squareSize, 0, z*squareSize );
			}
			 
			for (int x=0; x<=xSquareNb; x++)	
			{
				gl.glVertex3f( x*squareSize, 0, 0 );
				gl.glVertex3f( x*squareSize, 0, zSquareNb*squareSize );
			}
		
		gl.glEnd();
	}

	/**
	 * Draw an at origin centered grid
	 * @param gl The OpenGl object	
	 * @param xSquareNb Number of cells on x axis
	 * @param zSquareNb Number of cells on z axis
	 */
	public static void drawGridCentered( GL gl, int xSquareNb, int zSquareNb )
	{
		SimpleShape.drawGridCentered( gl, xSquareNb, zSquareNb, 1.0f );
	}
	
	/**
	 * Draw an at origin centered grid
	 * @param gl The OpenGl object	
	 * @param xSquareNb Number of cells on x axis
	 * @param zSquareNb Number of cells on z axis
	 * @param squareSize The size of each cell
	 */
	public static void drawGridCentered( GL gl, int xSquareNb, int zSquareNb, float squareSize )
	{
		// The shift is half the grid's extent on each axis. With 4 cells of size 0.5 the grid
		// moves by -1 on X. The translation is undone with the opposite translate rather than a
		// matrix push and pop, so the matrix is restored only up to float rounding.
		gl.glTranslatef( -xSquareNb * squareSize/2f, 0, -zSquareNb * squareSize/2f );
		
		SimpleShape.drawGrid( gl, xSquareNb, zSquareNb, squareSize );
		
		gl.glTranslatef( xSquareNb * squareSize/2f, 0, zSquareNb * squareSize/2f );
	}
	
	/**
	 * Draw a centered in origin cube
	 * <p>
	 * <b>Warning:</b>You should enable texture and keep some parameter. Example : <br>
	 * <code>
	 * &ensp;// Enable texture<br>
	 * &ensp;gl.glEnable(GL.GL_TEXTURE_2D);<br>
	 * &ensp;[....]<br>
	 * &ensp;// Initialise texture parameters
	 * &ensp;gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MAG_FILTER, GL.GL_LINEAR);<br>
	 * &ensp;gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_MIN_FILTER, GL.GL_LINEAR);<br>
	 * &ensp;gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_S, GL.GL_CLAMP);<br>
	 * &ensp;gl.glTexParameterf(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_WRAP_T, GL.GL_CLAMP);<br> 
	 * &ensp;gl.glTexParameteri(GL.GL_TEXTURE_2D, GL.GL_TEXTURE_ENV_MODE, GL.GL_MODULATE);<br>
	 * &ensp;//Build the texture ie loading bitmaps and putting data in memory
	 * &ensp;glu.gluBuild2DMipmaps(GL.GL_TEXTURE_2D, GL.GL_RGBA, texture.getWidth(), texture.getHeight(), GL.GL_BGRA, GL.GL_UNSIGNED_BYTE, texture.getPixels());<br>
	 * </code>
	 * Before you draw, you should <code>bind</code> the texture with this parameter:
	 * <code>
	 * &ensp;gl.glBindTexture(GL.GL_TEXTURE_2D, textureName[0]);<br>
	 * </code>
	 * @param gl The OpenGL object
	 * @param length The length of each cube side
	 */
	public static void drawCube( GL gl, float length )
	{
		// A cube is a box all side are equals
		SimpleShape.drawBox( gl, length, length, length );
	}
	
	/**
	 * Draw a box at a specific position
	 * @param gl The OpenGl object
	 * @param w The width (x axis)
	 * @param h The height (y axis)
	 * @param d The depth (z axis)
	 * @param x Translation on X axis
	 * @param y Translation on Y axis
	 * @param z Translation on Z axis
	 */
	public static void drawBoxAt( GL gl, float w, float h, float d, float x, float y, float z )
	{
		// The texture is stretched once across each face.
		SimpleShape.drawBoxAt( gl, w, h, d, x, y, z, 1f );
	}
	

	/**
	 * Draw a box at a specific position
	 * @param gl The OpenGl object
	 * @param w The width (x axis)
	 * @param h The height (y axis)
	 * @param d The depth (z axis)
	 * @param x Translation on X axis
	 * @param y Translation on Y axis
	 * @param z Translation on Z axis
	 * @param repetition The number of time texture is repeated
	 */
	public static void drawBoxAt( GL gl, float w, float h, float d, float x, float y, float z, float repetition )
	{
		// glTranslatef applies to the current matrix, so the box lands at (x, y, z) only when the
		// modelview matrix is selected. The reverse translate afterwards depends on drawBox
		// leaving the matrix unchanged.
		gl.glTranslatef( x, y, z );
		SimpleShape.drawBox( gl, w, h, d, repetition );
		gl.glTranslatef( -x, -y, -z );
	}
	

	/**
	 * Draw a box centered on origin
	 * @param gl The OpenGL object
	 * @param w The width (x axis)
	 * @param h The height (y axis)
	 * @param d The depth (z axis)
	 */
	public static void drawBox( GL gl, float w, float h, float d )
	{
		// The texture is stretched once across each face.
		SimpleShape.drawBox( gl, w, h, d, 1f );
	}

	
	/**
	 * Draw a box centered on origin, with the normals of its faces
	 * @param gl The OpenGL object
	 * @param w The width (x axis)
	 * @param h The height (y axis)
	 * @param d The depth (z axis)
	 * @param nbTex Number of texture repetition on each face.
	 */
	public static void drawBox( GL gl, float w, float h, float d, float nbTex )
	{
		// Disable depth writing while blending is enabled
		boolean blend = gl.glIsEnabled( GL.GL_BLEND );
		// Depth writes are turned off only while blending is on, so translucent faces do not hide
		// geometry drawn after them. The mask is touched only when blend is true.
		if( blend )
		{
			gl.glDepthMask( false );
		}
		
		// Each face is four vertices, wound counterclockwise when seen from outside, along the
		// direction of its normal. Reordering the vertices flips which side is culled as a back
		// face.
		gl.glBegin( GL.GL_QUADS );
	
			// Right Face (+X)
			gl.glNormal3f( 1.0f, 0.0f, 0.0f );
			// The box spans -w/2 to w/2 on X, and likewise on Y and Z; w = 2 gives x from -1 to 1.
			// A nbTex above 1 tiles the texture only when its wrap mode is GL_REPEAT. With
			// GL_CLAMP, the edge texels are stretched instead.
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f(  w/2f,  h/2f,  d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f(  w/2f, -h/2f,  d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f(  w/2f, -h/2f, -d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f(  w/2f,  h/2f, -d/2f );	// Top Right Of The Texture
			
			// Back Face (-Z)
			gl.glNormal3f( 0.0f, 0.0f, -1.0f );
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f(  w/2f,  h/2f, -d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f(  w/2f, -h/2f, -d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f( -w/2f, -h/2f, -d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f( -w/2f,  h/2f, -d/2f );	// Top Right Of The Texture
			
			// Left Face (-X)
			gl.glNormal3f( -1.0f, 0.0f, 0.0f );
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f( -w/2f,  h/2f, -d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f( -w/2f, -h/2f, -d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f( -w/2f, -h/2f,  d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f( -w/2f,  h/2f,  d/2f );	// Top Right Of The Texture
			
			// Front Face (+Z)
			gl.glNormal3f( 0.0f, 0.0f, 1.0f );
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f( -w/2f,  h/2f,  d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f( -w/2f, -h/2f,  d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f(  w/2f, -h/2f,  d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f(  w/2f,  h/2f,  d/2f );	// Top Right Of The Texture
			
			// Top Face
			gl.glNormal3f( 0.0f, 1.0f, 0.0f );
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f( -w/2f,  h/2f, -d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f( -w/2f,  h/2f,  d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f(  w/2f,  h/2f,  d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f(  w/2f,  h/2f, -d/2f );	// Top Right Of The Texture
			
			// Bottom Face
			gl.glNormal3f( 0.0f, -1.0f, 0.0f );
			gl.glTexCoord2f( 0f, nbTex );							gl.glVertex3f( -w/2f, -h/2f,  d/2f );	// Top Left Of The Texture
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f( -w/2f, -h/2f, -d/2f );	// Bottom Left Of The Texture
			gl.glTexCoord2f( nbTex, 0f );							gl.glVertex3f(  w/2f, -h/2f, -d/2f );	// Bottom Right Of The Texture
			gl.glTexCoord2f( nbTex, nbTex );						gl.glVertex3f(  w/2f, -h/2f,  d/2f );	// Top Right Of The Texture
		
		// Depth writing is switched back on only after glEnd. glDepthMask is not allowed between
		// glBegin and glEnd.
		gl.glEnd();
		
		// Re-Enable depth writing
		if( blend )
			gl.glDepthMask( true );
	}


	/**
	 * Draw a rectangle on XZ plane, starting at origin
	 * @param gl The OpenGl object
	 * @param sizeX The plane size on x axis
	 * @param sizeZ The plane size on z axis
	 */
	public static void drawXZRect( GL gl, float sizeX, float sizeZ )
	{
		// The texture is stretched once across the rectangle.
		SimpleShape.drawXZRect( gl, sizeX, sizeZ, 1f );
	}

	
	/**
	 * Draw a rectangle on XZ plane
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param texRepeat The number of times you have to repeat texture on each axis
	 */
	public static void drawXZRect( GL gl, float sizeX, float sizeZ, float texRepeat )
	{
		// The corners run counterclockwise seen from +Y, matching the upward normal. The rectangle
		// starts at the origin and covers 0..sizeX on X and 0..sizeZ on Z.
		gl.glBegin( GL.GL_QUADS );
			gl.glNormal3f( 0, 1, 0 );
			
			gl.glTexCoord2f( 0f, texRepeat );						gl.glVertex3f(0, 0, 0 );	// Top Left Of The Texture and Quad
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f(0, 0, sizeZ );// Bottom Left Of The Texture and Quad
			gl.glTexCoord2f( texRepeat, 0f );						gl.glVertex3f(sizeX, 0, sizeZ );	// Bottom Right Of The Texture and Quad
			gl.glTexCoord2f( texRepeat, texRepeat );				gl.glVertex3f(sizeX, 0, 0 );	// Top Right Of The Texture and Quad
		gl.glEnd();
	}
	

	/**
	 * Draw a XZ plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeZ Size on z axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 */
	public static void drawXZRectAt( GL gl, float sizeX, float sizeZ, float posX, float posY, float posZ )
	{
		SimpleShape.drawXZRectAt( gl, sizeX, sizeZ, posX, posY, posZ, 1.0f );
	}

	
	/**
	 * Draw a XZ plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeZ Size on z axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 * @param texRepeat Number of times texture is repeated
	 */
	public static void drawXZRectAt( GL gl, float sizeX, float sizeZ, float posX, float posY, float posZ, float texRepeat )
	{
		// The rectangle's corner, not its center, lands at (posX, posY, posZ).
		gl.glTranslatef( posX, posY, posZ );
		SimpleShape.drawXZRect( gl, sizeX, sizeZ, texRepeat );
		gl.glTranslatef( -posX, -posY, -posZ );
	}

	
	/**
	 * Draw a rectangle on XZ, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeZ	The size of the rectangle on the Z axis
	 */
	public static void drawXZRectCentered( GL gl, float sizeX, float sizeZ )
	{
		SimpleShape.drawXZRectCentered( gl, sizeX, sizeZ, 1.0f );
	}
	
	/**
	 * Draw a rectangle on XZ, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param texRepeat Number of times texture is repeated on each axis
	 */
	public static void drawXZRectCentered( GL gl, float sizeX, float sizeZ, float texRepeat )
	{
		// The rectangle is moved back by half its size so that its center sits at the origin.
		// sizeX 4 and sizeZ 2 shift it by (-2, 0, -1).
		gl.glTranslatef( -sizeX/2f, 0, -sizeZ/2f );
		SimpleShape.drawXZRect( gl, sizeX, sizeZ, texRepeat );
		gl.glTranslatef( sizeX/2f, 0, sizeZ/2f );
	}

	
	/**
	 * Draw an horizontal rectangle centered at a specific position
	 * @param gl The OpenGL object
	 * @param width The rectangle width (on X axis)
	 * @param height The rectangle height (on Z axis)
	 * @param x The x position where to center rectangle
	 * @param y The y position where to center rectangle
	 * @param z The z position where to center rectangle 
	 */
	public static void drawHorizontalRectCenteredAt( GL gl, float width, float height, float x, float y, float z )
	{
		SimpleShape.drawHorizontalRectCenteredAt( gl, width, height, x, y, z, 1f );
	}

	
	/**
	 * Draw an horizontal rectangle centered at a specific position
	 * @param gl The OpenGL object
	 * @param width The rectangle width (on X axis)
	 * @param height The rectangle height (on Z axis)
	 * @param x The x position where to center rectangle
	 * @param y The y position where to center rectangle
	 * @param z The z position where to center rectangle
	 * @param nbTextRepetition The number of time the texture is repeated
	 */
	public static void drawHorizontalRectCenteredAt( GL gl, float width, float height, float x, float y, float z, float nbTextRepetition )
	{
		// The rectangle is first moved to (x, y, z) and then centered there by drawXZRectCentered.
		// Both translations are undone in reverse order.
		gl.glTranslatef( x, y, z );
		SimpleShape.drawXZRectCentered( gl, width, height, nbTextRepetition );
		gl.glTranslatef( -x, -y, -z );
	}
	

	/**
	 * Draw a rectangle on XY, not centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeY	The size of the rectangle on the Y axis
	 */
	public static void drawXYRect( GL gl, float sizeX, float sizeY )
	{
		// The texture is stretched once across the rectangle.
		SimpleShape.drawXYRect( gl, sizeX, sizeY, 1f );
	}
	

	/**
	 * Draw a rectangle on XY, not centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeY	The size of the rectangle on the Y axis
	 * @param texRepeat Number of times texture is repeated on each axis
	 */
	public static void drawXYRect( GL gl, float sizeX, float sizeY, float texRepeat )
	{
		// The corners run counterclockwise seen from +Z, matching the normal. The rectangle covers
		// 0..sizeX and 0..sizeY on the z = 0 plane.
		gl.glBegin( GL.GL_QUADS );
			gl.glNormal3f( 0, 0, 1 );

			gl.glTexCoord2f( 0f, texRepeat );						gl.glVertex3f( 0, sizeY, 0 );	// Top Left Of The Texture and Quad
			gl.glTexCoord2f( 0f, 0f );								gl.glVertex3f( 0, 0, 0 );	// Bottom Left Of The Texture and Quad
			gl.glTexCoord2f( texRepeat, 0f );						gl.glVertex3f( sizeX, 0, 0 );	// Bottom Right Of The Texture and Quad
			gl.glTexCoord2f( texRepeat, texRepeat );				gl.glVertex3f( sizeX, sizeY, 0 );	// Top Right Of The Texture and Quad
		gl.glEnd();
	}


	/**
	 * Draw a XY plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 */
	public static void drawXYRectAt( GL gl, float sizeX, float sizeY, float posX, float posY, float posZ )
	{
		SimpleShape.drawXYRectAt( gl, sizeX, sizeY, posX, posY, posZ, 1f );
	}

	
	/**
	 * Draw a XY plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 * @param texRepeat Number of times texture is repeated (on X and on Y)
	 */
	public static void drawXYRectAt( GL gl, float sizeX, float sizeY, float posX, float posY, float posZ, float texRepeat )
	{
		// The rectangle's corner, not its center, lands at (posX, posY, posZ).
		gl.glTranslatef( posX, posY, posZ );
		SimpleShape.drawXYRect( gl, sizeX, sizeY, texRepeat );
		gl.glTranslatef( -posX, -posY, -posZ );
	}


	/**
	 * Draw a rectangle on XY, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeY	The size of the rectangle on the Y axis
	 */
	public static void drawXYRectCentered( GL gl, float sizeX, float sizeY )
	{
		SimpleShape.drawXYRectCentered( gl, sizeX, sizeY, 1f );
	}
	

	/**
	 * Draw a rectangle on XY, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeX The size of the rectangle on the X axis
	 * @param sizeY The size of the rectangle on the Y axis
	 * @param texRepeat Number of times texture is repeated
	 */
	public static void drawXYRectCentered( GL gl, float sizeX, float sizeY, float texRepeat )
	{
		// The rectangle is shifted by half its size on X and Y. sizeX 4 and sizeY 2 put its
		// corners at (-2, -1) and (2, 1).
		gl.glTranslatef( -sizeX/2f, -sizeY/2f, 0 );
		SimpleShape.drawXYRect( gl, sizeX, sizeY, texRepeat );
		gl.glTranslatef( sizeX/2f, sizeY/2f, 0 );
	}


	/**
	 * Draw a XY plane centered at a specific position
	 * @see SimpleShape#drawXYRectCentered
	 * @see SimpleShape#drawXYRectAt
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 */
	public static void drawXYRectCenteredAt( GL gl, float sizeX, float sizeY, float posX, float posY, float posZ )
	{
		SimpleShape.drawXYRectCenteredAt( gl, sizeX, sizeY, posX, posY, posZ, 1f );
	}

	
	/**
	 * Draw a XY plane centered at a specific position
	 * @see SimpleShape#drawXYRectCentered
	 * @see SimpleShape#drawXYRectAt
	 * @param gl The OpenGL object
	 * @param sizeX Size on x axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 * @param texRepeat Number of times texture is repeated
	 */
	public static void drawXYRectCenteredAt( GL gl, float sizeX, float sizeY, float posX, float posY, float posZ, float texRepeat )
	{
		// The outer translation positions the center, and drawXYRectCentered adds and removes its
		// own half-size shift inside it.
		gl.glTranslatef( posX, posY, posZ );
		SimpleShape.drawXYRectCentered( gl, sizeX, sizeY, texRepeat );
		gl.glTranslatef( -posX, -posY, -posZ );	
	}


	/**
	 * Draw a non-centered rectangle on YZ
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param sizeY The size of the rectangle on the Y axis
	 */
	public static void drawYZRect( GL gl, float sizeZ, float sizeY )
	{
		// The texture is stretched once across the rectangle.
		SimpleShape.drawYZRect( gl, sizeZ, sizeY, 1f );
	}
	

	/**
	 * Draw a non-centered rectangle on YZ
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param sizeY The size of the rectangle on the Y axis
	 * @param nbTextRepetition Number of times texture is repeated
	 */
	public static void drawYZRect( GL gl, float sizeZ, float sizeY, float nbTextRepetition )
	{
		// The corners cover 0..sizeZ on Z and 0..sizeY on Y, at x = 0. Note the parameter order
		// here is Z size before Y size, unlike the XY and XZ methods.
		gl.glBegin( GL.GL_QUADS );
			// Normal follows the winding of the vertices
			gl.glNormal3f( -1, 0, 0 );
			
			gl.glTexCoord2f( 0, nbTextRepetition );					gl.glVertex3f( 0, sizeY, 0 );	// Top Left Of The Texture and Quad
			gl.glTexCoord2f( 0, 0 );								gl.glVertex3f( 0, 0, 0 );	// Bottom Left Of The Texture and Quad
			gl.glTexCoord2f( nbTextRepetition, 0 );					gl.glVertex3f( 0, 0, sizeZ );	// Bottom Right Of The Texture and Quad
			gl.glTexCoord2f( nbTextRepetition, nbTextRepetition );	gl.glVertex3f( 0, sizeY, sizeZ );	// Top Right Of The Texture and Quad
		gl.glEnd();
	}

	
	/**
	 * Draw a YZ plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeZ Size on z axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 */
	public static void drawYZRectAt( GL gl, float sizeZ, float sizeY, float posX, float posY, float posZ )
	{
		SimpleShape.drawYZRectAt( gl, sizeZ, sizeY, posX, posY, posZ, 1f );
	}

	
	/**
	 * Draw a YZ plane at specific position
	 * @param gl The OpenGL object
	 * @param sizeZ Size on z axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 * @param texRepeat Number of times texture is repeated
	 */
	public static void drawYZRectAt( GL gl, float sizeZ, float sizeY, float posX, float posY, float posZ, float texRepeat )
	{
		// The rectangle's corner, not its center, lands at (posX, posY, posZ).
		gl.glTranslatef( posX, posY, posZ );
		SimpleShape.drawYZRect( gl, sizeZ, sizeY, texRepeat );
		gl.glTranslatef( -posX, -posY, -posZ );
	}


	/**
	 * Draw a rectangle on YZ, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param sizeY The size of the rectangle on the Y axis
	 */
	public static void drawYZRectCentered( GL gl, float sizeZ, float sizeY )
	{
		SimpleShape.drawYZRectCentered( gl, sizeZ, sizeY, 1.0f );
	}
	
	/**
	 * Draw a rectangle on YZ, centered on origin
	 * Texture coordinate for this rectangle:
	 * <pre>
	 * (0,1)*---------------*(1,1)
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 *      |               |
	 * (0,0)*---------------*(1,0)
	 * </pre>
	 * @param gl The OpenGL object
	 * @param sizeZ	The size of the rectangle on the Z axis
	 * @param sizeY The size of the rectangle on the Y axis
	 * @param texRepeat Number of times texture is repeated on each axis
	 */
	public static void drawYZRectCentered( GL gl, float sizeZ, float sizeY, float texRepeat )
	{
		// Centering on YZ shifts Y by half of sizeY and Z by half of sizeZ; X stays put because
		// the rectangle already lies at x = 0.
		gl.glTranslatef( 0f, -sizeY/2f, -sizeZ/2f );
		SimpleShape.drawYZRect( gl, sizeZ, sizeY, texRepeat );
		gl.glTranslatef( 0f, sizeY/2f, sizeZ/2f );
	}


	/**
	 * Draw a YZ plane centered at a specific position
	 * @see SimpleShape#drawYZRectCentered
	 * @see SimpleShape#drawYZRectAt
	 * @param gl The OpenGL object
	 * @param sizeZ Size on z axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 */
	public static void drawYZRectCenteredAt( GL gl, float sizeZ, float sizeY, float posX, float posY, float posZ )
	{
		SimpleShape.drawYZRectCenteredAt( gl, sizeZ, sizeY, posX, posY, posZ, 1f );
	}
	
	
	/**
	 * Draw a YZ plane centered at a specific position
	 * @param gl The OpenGL object
	 * @param sizeZ Size on z axis
	 * @param sizeY Size on y axis
	 * @param posX X position
	 * @param posY Y position
	 * @param posZ Z position
	 * @param texRepeat Number of times texture is repeated
	 */
	public static void drawYZRectCenteredAt( GL gl, float sizeZ, float sizeY, float posX, float posY, float posZ, float texRepeat )
	{
		// The outer translation positions the center, and drawYZRectCentered adds and removes its
		// own half-size shift inside it.
		gl.glTranslatef( posX, posY, posZ );
		SimpleShape.drawYZRectCentered( gl, sizeZ, sizeY, texRepeat );
		gl.glTranslatef( -posX, -posY, -posZ );
	}


	/**
	 * Draw a non-centered, non-scaled rectangle in XY, on a 2D window
	 * <b>Warning:</b> You should disable texture properly before you call this method, and enable them again after!!!
	 * @param glDrawable A JOGL object (at least (GL))
	 * @param width The rectangle size on X axis
	 * @param height The rectangle size on y axis
	 */
	public static void drawXYRect2D( GLDrawable glDrawable, int width, int height )
	{
		// Placed at (0, 0) of the 2D window.
		SimpleShape.drawXYRect2D( glDrawable, width, height, 0, 0 );
	}

	
	/**
	 * Draw a non-centered rectangle in XY, on a 2D window
	 * @param glDrawable A JOGL object
	 * @param sizeX The rectangle size on X axis
	 * @param sizeY The rectangle size on y axis
	 * @param posX The x position where to put the rectangle
	 * @param posY The y position where to put the rectangle
	 */
	public static void drawXYRect2D( GLDrawable glDrawable, int sizeX, int sizeY, int posX, int posY )
	{
		GL gl = glDrawable.getGL();
		
		// beginOrtho and endOrtho must stay paired around the drawing. The translate inside is
		// undone before endOrtho, so the matrix is back as it was when endOrtho runs.
		ViewingTools.beginOrtho( glDrawable );
			gl.glTranslatef( posX, posY, 0 );
			SimpleShape.drawXYRect( gl, sizeX, sizeY );				// Now let's draw a flat polygon
			gl.glTranslatef( -posX, -posY, 0 );
		ViewingTools.endOrtho( glDrawable );
	}

	
	/**
	 * Draw a pyramid with 5 polygons, its base centered on origin
	 * @param gl The OpenGL object
	 * @param width On the x axis
	 * @param height On the y axis
	 */
	public static void drawPyramid( GL gl, float width, float height ) 
	{
		// Disable depth writing while blending is enabled
		boolean blend = gl.glIsEnabled( GL.GL_BLEND );
		if( blend )
			gl.glDepthMask(false);
		
		// hyp is the length of the vector (width/2, height), so dividing both components by it keeps
		// each side normal at unit length. With width 6 and height 4, hyp is 5 and the front
		// normal is (0, 0.6, 0.8).
		double hyp = Math.sqrt(width*width/4 + height*height);
		
	 	// All four side triangles share the apex (0, height, 0). Their bases run along a width by
	 	// width square at y = 0, centered on the origin. For width 2 the base corners are at x and
	 	// z of plus or minus 1.
	 	gl.glBegin(GL.GL_TRIANGLES);					
		 	// Front face
		 	gl.glNormal3f(0, (float)(width/2/hyp), (float)(height/hyp));
		 	gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
		 	gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, width/2.0f);
		 	gl.glTexCoord2f(1f, 0f);					gl.glVertex3f(  width/2.0f, 0.0f, width/2.0f);
		 	// Right Face 
		 	gl.glNormal3f((float)(height/hyp), (float)(width/2/hyp), 0);
		 	gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
		 	gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, width/2.0f);
		 	gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, -width/2.0f);
		 	// Back face
		 	gl.glNormal3f(0, (float)(width/2/hyp), -(float)(height/hyp));
			gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
			gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, -width/2.0f);
			gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, -width/2.0f);
		 	// Left Face
			gl.glNormal3f(-(float)(height/hyp), (float)(width/2/hyp), 0);
			gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
			gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, -width/2.0f);
			gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, width/2.0f);
	 	gl.glEnd();
	 	
	 	// Bottom Face, turned over so that it faces down
	 	gl.glRotatef( 180f, 1f, 0f, 0f );
	 	drawXZRectCentered( gl, width, width );
	 	gl.glRotatef( -180f, 1f, 0f, 0f );
	 	
	 	// Re-Enable depth writing
	 	if( blend )
	 		gl.glDepthMask(true);
	}
	
	/**
	 * Draws drawPyramid with its base center moved to (x, y, z), then undoes the translation. This
	 * relies on drawPyramid leaving the matrix unchanged.
	 */
	public static void drawPyramidAt( GL gl, float width, float height, float x, float y, float z )
	{
		gl.glTranslatef( x, y, z );
		SimpleShape.drawPyramid( gl, width, height );
		gl.glTranslatef( -x, -y, -z );
	}

	
	/**
	 * Draw a colored pyramid with 5 polygons, its base centered on origin
	 * @param gl The OpenGL object
	 * @param width On the x axis
	 * @param height On the y axis
	 */
	public static void drawColoredPyramid( GL gl, float width, float height, float[] color1, float[] color2, float[] colorTop )
	{
		// Disable depth writing while blending is enabled
		boolean blend = gl.glIsEnabled( GL.GL_BLEND );
		if( blend )
			gl.glDepthMask( false );
		
		// GL_CURRENT_BIT covers the current color, normal and texture coordinate. Saving it means
		// the glColor3f calls below do not leak the last base color to whatever is drawn next.
		gl.glPushAttrib(GL.GL_CURRENT_BIT);
		
		double hyp = Math.sqrt(width*width/4 + height*height);
		
	 	gl.glBegin(GL.GL_TRIANGLES);					
		 	// Front face
		 	gl.glNormal3f(0, (float)(width/2/hyp), (float)(height/hyp));
		 	// Each glColor3f applies to the vertex that follows it: the apex always gets colorTop
		 	// and the base corners get color1 or color2. All three arrays need at least three
		 	// elements. A shorter array throws ArrayIndexOutOfBoundsException partway through the
		 	// glBegin block.
		 	gl.glColor3f( colorTop[0], colorTop[1], colorTop[2] );
		 	gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
		 	gl.glColor3f( color1[0], color1[1], color1[2] );
		 	gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, width/2.0f);
		 	gl.glColor3f( color2[0], color2[1], color2[2] );
		 	gl.glTexCoord2f(1f, 0f);					gl.glVertex3f(  width/2.0f, 0.0f, width/2.0f);
		 	// Right Face 
		 	gl.glNormal3f((float)(height/hyp), (float)(width/2/hyp), 0);
		 	gl.glColor3f( colorTop[0], colorTop[1], colorTop[2] );
		 	gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
		 	gl.glColor3f( color2[0], color2[1], color2[2] );
		 	gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, width/2.0f);
		 	gl.glColor3f( color1[0], color1[1], color1[2] );
		 	gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, -width/2.0f);
		 	// Back face
		 	gl.glNormal3f(0, (float)(width/2/hyp), -(float)(height/hyp));
		 	gl.glColor3f( colorTop[0], colorTop[1], colorTop[2] );
			gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
			gl.glColor3f( color1[0], color1[1], color1[2] );
			gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( width/2.0f, 0.0f, -width/2.0f);
			gl.glColor3f( color2[0], color2[1], color2[2] );
			gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, -width/2.0f);
		 	// Left Face
			gl.glNormal3f(-(float)(height/hyp), (float)(width/2/hyp), 0);
			gl.glColor3f( colorTop[0], colorTop[1], colorTop[2] );
			gl.glTexCoord2f(0.5f, 1f);					gl.glVertex3f(  0.0f, height, 0.0f);
			gl.glColor3f( color2[0], color2[1], color2[2] );
			gl.glTexCoord2f(1f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, -width/2.0f);
			gl.glColor3f( color1[0], color1[1], color1[2] );
			gl.glTexCoord2f(0f, 0f);					gl.glVertex3f( -width/2.0f, 0.0f, width/2.0f);
	 	gl.glEnd();
	 	
	 	// Bottom Face
	 	gl.glBegin(GL.GL_QUADS);
	 		gl.glNormal3f(0.0f, -1.0f, 0.0f);
	 		gl.glColor3f( color2[0], color2[1], color2[2] );
	 		gl.glVertex3f( -width/2.0f, 0.0f, -width/2.0f );
	 		gl.glColor3f( color1[0], color1[1], color1[2] );
	 		gl.glVertex3f( width/2.0f, 0.0f, -width/2.0f );
	 		gl.glColor3f( color2[0], color2[1], color2[2] );
	 		gl.glVertex3f( width/2.0f, 0.0f,  width/2.0f  );
	 		gl.glColor3f( color1[0], color1[1], color1[2] );
	 		gl.glVertex3f( -width/2.0f, 0.0f, width/2.0f  );
	 	gl.glEnd();
	 	
	 	// The pop comes before the depth mask is restored. The depth mask belongs to the depth
	 	// buffer attribute group, not GL_CURRENT_BIT, so this pop does not undo the glDepthMask
	 	// calls.
	 	gl.glPopAttrib();
	 	
	 	// Re-Enable depth writing
	 	if( blend )
	 		gl.glDepthMask( true );
	}
	
	/**
	 * Draw a colored pyramid with 5 polygons at a specified position
	 * @param gl The OpenGL object
	 * @param width On the x axis
	 * @param height On the y axis
	 */
	public static void drawColoredPyramidAt( GL gl, float width, float height, float[] colorBase1, float[] colorBase2, float[] colorTop, float x, float y, float z )
	{
		// The reverse translate returns the matrix to its earlier value only because
		// drawColoredPyramid does not change it.
		gl.glTranslatef( x, y, z );
		SimpleShape.drawColoredPyramid( gl, width, height, colorBase1, colorBase2, colorTop );
		gl.glTranslatef( -x, -y, -z );
	}

	
	/**
	 * One quadric is shared by every caller of this class. Draw style and texture flags set on it
	 * by one call stay in effect for the next user of getQuadric.
	 */
	private static GLUquadric quadric= null;
	
	/**
	 * @return A quadric object, create a new one if doesn't, useful for glcontext lost
	 */
	public static GLUquadric getQuadric( GLU glu )
	{
		// The quadric is created lazily, on first use, through the GLU passed in. Later calls
		// ignore their glu argument and return the same object until deleteQuadric is called.
		if( quadric == null )
		{
			quadric = glu.gluNewQuadric();
		}
		
		return quadric;
	}
	
	/**
	 * Free memory
	 */
	public static void deleteQuadric( GLU glu )
	{
		if( quadric != null )
		{
			glu.gluDeleteQuadric( quadric );
			// Clearing the field lets the next getQuadric build a fresh quadric instead of handing
			// back the deleted one.
			quadric = null;
		}
	}
	
	/**
	 * Draw a GLU sphere centered at origin
	 * @param glDrawable A JOGL object
	 * @param radius The sphere's radius
	 * @param precision The number of slices and stacks
	 * @param textured If set to true, sphere is textured
	 * @param render The render fill mode
	 */
	public static void drawGLUSphere( GLDrawable glDrawable, float radius, int precision, boolean textured, int render )
	{
		GL gl = glDrawable.getGL();
		GLU glu = glDrawable.getGLU();
		
		// The texture state is recorded so that GL_TEXTURE_2D is switched off only when it was on
		// and is not wanted. It is then switched back on under the same condition, leaving a
		// caller's disabled state untouched.
		boolean texture = gl.glIsEnabled( GL.GL_TEXTURE_2D );
		
		// Set partial rendering method
		glu.gluQuadricDrawStyle( SimpleShape.getQuadric( glu ), render );
		
		// Set texture
		if( texture && !textured ) gl.glDisable( GL.GL_TEXTURE_2D );
		// This flag stays on the shared quadric after the call, like the draw style set above. Any
		// other code using getQuadric sees whatever the last sphere left.
		glu.gluQuadricTexture( SimpleShape.getQuadric( glu ), textured );
		
		// Draw a sphere
		glu.gluSphere( SimpleShape.getQuadric( glu ), radius, precision, precision );
		
		// Unset texture state
		if( texture && !textured ) gl.glEnable( GL.GL_TEXTURE_2D );
	}
}
