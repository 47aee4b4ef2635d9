/*
 * Drives SettingGUI through its own Swing controls, found by type. The full-screen check box
 * switches between the resolution list and the width and height fields, and the load button writes
 * the choices into the Settings object. A resolution that is not listed snaps to a listed one.
 */
package org.daldador.opengl.load;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The settings dialog as a user drives it, through its own controls.
 */
class SettingGUITest
{
	/**
	 * Depth-first search in component order. A match that is itself a container is searched as
	 * well.
	 */
	private static <T> List<T> find(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for(Component child : root.getComponents())
		{
			if(type.isInstance(child)) found.add(type.cast(child));
			if(child instanceof Container) found.addAll(find((Container) child, type));
		}
		return found;
	}

	@Test
	void storesWhatTheUserChose()
	{
		Settings<Object> settings = new Settings<Object>(Settings.Renderer.JOGL);
		SettingGUI gui = new SettingGUI("Test scene", settings, true);
		JCheckBox fullscreen = find(gui.getContentPane(), JCheckBox.class).get(0);
		JList<?> resolutions = find(gui.getContentPane(), JList.class).get(0);
		JPanelDimension dimension = find(gui.getContentPane(), JPanelDimension.class).get(0);
		List<JTextField> fields = find(dimension, JTextField.class);
		// The load button is picked out by its label, since the dialog holds other buttons.
		JButton load = find(gui.getContentPane(), JButton.class).stream().filter(b -> "Load the Scene !".equals(b.getText())).findFirst().get();

		// A windowed start: the resolution list is off and the dimension fields are on. Each click
		// on full screen swaps the two.
		assertFalse(resolutions.isEnabled());
		assertTrue(fields.get(0).isEnabled());
		fullscreen.doClick();
		assertTrue(resolutions.isEnabled());
		assertFalse(fields.get(0).isEnabled());
		fullscreen.doClick();
		assertFalse(resolutions.isEnabled());
		assertTrue(fields.get(1).isEnabled());

		fullscreen.doClick();
		resolutions.setSelectedIndex(0);
		// Field 0 is the width and field 1 the height, taken in component order.
		fields.get(0).setText("320");
		fields.get(1).setText("200");
		load.doClick();
		assertTrue(settings.isFullscreen());
		assertEquals(Screen.getScreenResolutions().get(0), settings.getScreenResolution());
		assertEquals(new Dimension(320, 200), settings.getSceneDimension());

		// An empty width makes the whole dimension fall back to 640 by 480, not just the width.
		fields.get(0).setText("");
		load.doClick();
		assertEquals(new Dimension(640, 480), settings.getSceneDimension());
	}

	@Test
	void snapsAResolutionToAListedOne()
	{
		Vector<Dimension> listed = Screen.getScreenResolutions();
		// Needs at least one listed screen resolution: get(0) throws on an empty list.
		Settings<Object> settings = new Settings<Object>(Settings.Renderer.JOGL, false, listed.get(0));
		assertEquals(listed.get(0), settings.getScreenResolution());
		// A size a few pixels off the first listed one must be stored as that listed one.
		settings.setScreenResolution(new Dimension(listed.get(0).width + 3, listed.get(0).height - 1));
		assertEquals(listed.get(0), settings.getScreenResolution());
	}
}
