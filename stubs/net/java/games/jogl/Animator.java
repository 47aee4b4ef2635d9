package net.java.games.jogl;

/**
 * Stand-in for JOGL 1.1's Animator: JOGL 2.6.0's animator, driving the canvas behind the
 * GLDrawable view that GLCanvas hands its listeners.
 */
public class Animator
{
	private final com.jogamp.opengl.util.Animator animator;

	public Animator(GLDrawable drawable)
	{
		// Only a GLCanvas.View passes this cast, unlike JOGL 1.1's Animator, which takes any
		// GLDrawable.
		animator = new com.jogamp.opengl.util.Animator(((GLCanvas.View) drawable).canvas());
	}

	public void start()
	{
		animator.start();
	}

	public void stop()
	{
		animator.stop();
	}
}
