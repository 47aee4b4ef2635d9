/*
 * Checks that DisplayListHelper runs its drawing callback only once, yet the red shape still shows
 * on each of two drawn frames.
 */
package org.daldador.jogl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.daldador.jogl.tools.DisplayListHelper;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;
import org.junit.jupiter.api.Test;

import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

class DisplayListHelperTest
{
	@Test
	void compilesTheDrawingOnceAndReplaysIt() throws Exception
	{
		AtomicInteger runs = new AtomicInteger();
		// A one-element array lets the lambda reach the GL of the frame being drawn; it is set
		// before renderInDL is called.
		GL[] gl = new GL[1];
		DisplayListHelper helper = new DisplayListHelper(e -> {
			runs.incrementAndGet();
			gl[0].glColor3f(1, 0, 0);
			SimpleShape.drawXYRectAt(gl[0], 20, 20, 10, 10, 0);
		});
		try(GlTestCanvas canvas = new GlTestCanvas(64, 64))
		{
			for(int frame = 0; frame < 2; frame++)
			{
				canvas.draw((GLDrawable d) -> {
					gl[0] = d.getGL();
					ViewingTools.beginOrtho(d);
					helper.renderInDL(d.getGL());
					ViewingTools.endOrtho(d);
				});
				// Pixel 20,20 is red from the shape, and 40,40 keeps the black clear colour.
				assertEquals(0xff0000, canvas.rgb(20, 20));
				assertEquals(0x000000, canvas.rgb(40, 40));
			}
		}
		// One run over two frames means the second frame replayed the list.
		assertEquals(1, runs.get());
	}
}
