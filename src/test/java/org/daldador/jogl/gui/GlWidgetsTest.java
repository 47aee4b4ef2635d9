/*
 * Feeds GlContainer synthetic AWT mouse and key events directly, with no window, and checks how
 * check boxes, list selections and text fields react. Only the painting test and the texture
 * creation need a GL context. In event coordinates, a widget's location y is its bottom edge, and
 * the widget spans upward from there by its height.
 */
package org.daldador.jogl.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;

import org.daldador.jogl.GlTestCanvas;
import org.junit.jupiter.api.Test;

/**
 * The widgets in a GlContainer, fed the AWT events that the container gets from a canvas.
 */
class GlWidgetsTest
{
	/**
	 * Only the source of the events; it is never shown.
	 */
	private static final Canvas SOURCE = new Canvas();

	private static MouseEvent mouse(int id, int x, int y)
	{
		// Every event has button 1, click count 1 and no modifiers.
		return new MouseEvent(SOURCE, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1);
	}

	private static void click(GlContainer container, int x, int y)
	{
		// The move comes first so the container knows which widget is under the pointer before the
		// press arrives.
		container.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, x, y));
		container.mousePressed(mouse(MouseEvent.MOUSE_PRESSED, x, y));
		container.mouseReleased(mouse(MouseEvent.MOUSE_RELEASED, x, y));
		container.mouseClicked(mouse(MouseEvent.MOUSE_CLICKED, x, y));
	}

	private static void type(GlContainer container, char c)
	{
		container.keyTyped(new KeyEvent(SOURCE, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
	}

	private static void press(GlContainer container, int keyCode)
	{
		container.keyPressed(new KeyEvent(SOURCE, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void checkBoxTogglesOnAClickInsideIt() throws Exception
	{
		// Indexed by style 1 to 5, so slot 0 stays empty.
		GlCheckBox[] boxes = new GlCheckBox[6];
		try(GlTestCanvas canvas = new GlTestCanvas(32, 32))
		{
			canvas.draw(d -> {
				// Creating the boxes needs a current context for their textures. Only the texture
				// ids are checked after the canvas is closed.
				for(int style = 1; style <= 5; style++) boxes[style] = GlCheckBox.createsDefaultGlCheckBox(d, style);
			});
		}
		for(int style = 1; style <= 5; style++)
		{
			assertNotEquals(0, ((GlPictureBox) boxes[style].getStateComponent()).getTexture(), "style " + style);
		}

		GlCheckBox box = boxes[1];
		GlPictureBox state = (GlPictureBox) box.getStateComponent();
		int unchecked = state.getTexture();
		AtomicInteger changes = new AtomicInteger();
		box.addChangeListener(e -> changes.incrementAndGet());
		GlContainer container = new GlContainer();
		container.addComponent(box);
		// The box spans upward from y 40, so (25, 30) lands inside it and (200, 200) lands
		// outside.
		box.setLocation(20, 40);

		click(container, 200, 200);
		assertEquals(false, box.isSelected());
		assertEquals(0, changes.get());

		click(container, 25, 30);
		assertTrue(box.isSelected());
		assertEquals(1, changes.get());
		// Selecting swaps the state picture's texture, and unselecting brings back the first one.
		assertNotEquals(unchecked, state.getTexture());

		click(container, 25, 30);
		assertEquals(false, box.isSelected());
		assertEquals(unchecked, state.getTexture());

		// A new data component is the box's child: a longer text widens the box.
		GlLabel data = new GlLabel("x");
		box.setDataComponent(data);
		data.setText("a longer text");
		// The width is the state picture plus the label plus a 4 pixel gap.
		assertEquals(state.getSize().width + data.getSize().width + 4, box.getSize().width);
	}

	@Test
	void listSelectionStepsByItsArrowsAndStopsAtTheEnds()
	{
		GlListSelection list = new GlListSelection(new String[]{"one", "two", "three"});
		GlContainer container = new GlContainer();
		container.addComponent(list);
		list.setLocation(0, 20);
		// Two pixels in from the right edge is the forward arrow, and x 2 is the back arrow.
		int right = list.getSize().width - 2;

		click(container, right, 10);
		assertEquals(1, list.getIndexList());
		click(container, right, 10);
		click(container, right, 10);
		assertEquals(2, list.getIndexList());
		click(container, list.getSize().width / 2, 10);
		// A click in the middle must not change the index. The stepping stops at 2 and at 0
		// instead of wrapping.
		assertEquals(2, list.getIndexList());
		click(container, 2, 10);
		click(container, 2, 10);
		click(container, 2, 10);
		assertEquals(0, list.getIndexList());
	}

	@Test
	void textFieldEditsOnlyWithTheFocus()
	{
		GlTextField field = new GlTextField();
		GlContainer container = new GlContainer();
		container.addComponent(field);
		field.setSize(100, 20);
		field.setLocation(0, 20);

		// Hovering alone gives no focus, so the typed character is dropped.
		container.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 50, 10));
		type(container, 'a');
		assertEquals("", field.getText());

		click(container, 50, 10);
		for(char c : "abc".toCharArray()) type(container, c);
		assertEquals("abc", field.getText());
		// Caret trace: after "abc" the caret is at 3. LEFT moves it to 2, and BACKSPACE removes
		// 'b', giving "ac" with the caret at 1.
		press(container, KeyEvent.VK_LEFT);
		press(container, KeyEvent.VK_BACK_SPACE);
		assertEquals("ac", field.getText());
		// DELETE removes the character after the caret, 'c', giving "a".
		press(container, KeyEvent.VK_DELETE);
		assertEquals("a", field.getText());
		// RIGHT at the end keeps the caret at 1, so 'x' is appended. The third LEFT stops at 0, so
		// 'y' goes in front.
		press(container, KeyEvent.VK_RIGHT);
		type(container, 'x');
		press(container, KeyEvent.VK_LEFT);
		press(container, KeyEvent.VK_LEFT);
		press(container, KeyEvent.VK_LEFT);
		type(container, 'y');
		assertEquals("yax", field.getText());

		// Leaving takes the focus away: back over the field, typing does nothing until a click.
		container.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 300, 300));
		container.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 50, 10));
		type(container, 'z');
		assertEquals("yax", field.getText());
	}

	@Test
	void widgetPaintsWhereItsLocationSays() throws Exception
	{
		GlTextField field = new GlTextField();
		field.setBackColor(new float[]{1, 0, 0});
		field.setSize(40, 20);
		field.setLocation(10, 50);
		try(GlTestCanvas canvas = new GlTestCanvas(100, 100))
		{
			// glPaint serves directly as the draw callback.
			canvas.draw(field::glPaint);
			// Location y 50 from the top is the bottom edge: GL rows 50 to 70, columns 10 to 50.
			assertEquals(0xff0000, canvas.rgb(12, 52));
			assertEquals(0xff0000, canvas.rgb(48, 68));
			// Each of these probes lies two pixels outside the field: to the left, below and
			// above.
			assertEquals(0, canvas.rgb(8, 60));
			assertEquals(0, canvas.rgb(30, 48));
			assertEquals(0, canvas.rgb(30, 72));
		}
	}
}
