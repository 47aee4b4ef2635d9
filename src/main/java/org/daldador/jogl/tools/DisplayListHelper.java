package org.daldador.jogl.tools;

import java.awt.event.ActionListener;

import net.java.games.jogl.GL;

/**
 * Records the listener's drawing into a display list on the first renderInDL and replays that list
 * on later calls.
 */
public class DisplayListHelper
{
	/**
	 * 0 means the list has not been built yet, so the next renderInDL compiles it.
	 */
	private int DISPLAY_LIST = 0;
	private final ActionListener action;

	
	public DisplayListHelper(ActionListener listener)
	{
		this.action = listener;
		if(this.action == null) throw new RuntimeException("ActionListener must be non null !");
	}
	
	public void renderInDL(GL gl)
	{
		if(DISPLAY_LIST != 0)
		{
			gl.glCallList(DISPLAY_LIST);
		}
		else
		{
			DISPLAY_LIST = gl.glGenLists(1);
	
			// COMPILE_AND_EXECUTE draws on this first call too. Later changes in what the listener
			// would draw are not seen.
			gl.glNewList(DISPLAY_LIST, GL.GL_COMPILE_AND_EXECUTE);
			//I don't want to (must not?) throw exception inside *** glNewList(); *** glEndList(); ***
			//So I catch them and throw them after end of display list compile
			RuntimeException exception = null;
			Error error = null;
			try
			{
				action.actionPerformed(null);
			}
			catch(RuntimeException e)
			{
				exception = e;
			}
			catch(Error e)
			{
				error = e;
			}
			gl.glEndList();
	
			//Throw exceptions here, after dropping the incomplete list so the next call compiles again
			if(exception != null || error != null)
			{
				gl.glDeleteLists(DISPLAY_LIST, 1);
				DISPLAY_LIST = 0;
			}
			if(exception != null) throw exception;
			if(error != null) throw error;
		}
	}
	
	public void renderInDirectMode()
	{
		action.actionPerformed(null);
	}
	
	public void release(GL gl)
	{
		gl.glDeleteLists(DISPLAY_LIST, 1);
	}
}
