package org.daldador.util.timer;

/**
 * Counts the frames drawn and measures the frames per second, once a second. The time between
 * stop() and the next update() is not counted.
 */
public class TimeFPSCounter
{
	private static final long SECOND = 1000000000L;

	/**
	 * Time of the previous update in nanoseconds; -1 while stopped.
	 */
	private long lastTime = -1;
	private long elapsed = 0;
	private int frames = 0;
	private float fps = 0;

	/**
	 * Called once a frame.
	 */
	public void update()
	{
		long now = System.nanoTime();
		// The first update after construction or stop only sets lastTime, so the stopped time
		// isn't counted.
		if(lastTime != -1)
		{
			elapsed += now - lastTime;
			frames++;
			if(elapsed >= SECOND)
			{
				// Example: 61 frames in 1.02 s give about 59.8. The time past the second is
				// dropped with the reset.
				fps = frames * (float)SECOND / elapsed;
				elapsed = 0;
				frames = 0;
			}
		}
		lastTime = now;
	}

	public void stop()
	{
		lastTime = -1;
	}

	/**
	 * @return the frames per second measured over the last full second, 0 before that
	 */
	public float getFPS()
	{
		return fps;
	}
}
