/*
 * Time spent while stopped is left out of the count. After stopping, an update 1.1 s later reads 0
 * FPS, and a further 1.1 s of running gives about one frame per 1.1 s.
 */
package org.daldador.util.timer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TimeFPSCounterTest
{
	@Test
	void timeSpentStoppedDoesNotCount() throws Exception
	{
		TimeFPSCounter counter = new TimeFPSCounter();
		counter.update();
		counter.stop();
		Thread.sleep(1100);
		counter.update();
		assertEquals(0, counter.getFPS());

		Thread.sleep(1100);
		counter.update();
		assertEquals(1 / 1.1f, counter.getFPS(), 0.1f);
	}
}
