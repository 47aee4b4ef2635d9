package org.daldador.opengl.load;

import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A width field and a height field.
 */
@SuppressWarnings("serial")
public class JPanelDimension extends JPanel
{
	private final JTextField width = new JTextField(4);
	private final JTextField height = new JTextField(4);

	public JPanelDimension()
	{
		// One row with a column per component, so width, "x" and height get cells of equal width.
		super(new GridLayout(1, 0));
		JLabel times = new JLabel("x", JLabel.CENTER);
		// No colour of its own: it takes the panel's.
		times.setForeground(null);
		add(width);
		add(times);
		add(height);
	}

	public void setValue(Dimension dimension)
	{
		width.setText("" + dimension.width);
		height.setText("" + dimension.height);
	}

	/**
	 * @return the dimension typed, or null when a field doesn't hold a positive whole number
	 */
	public Dimension getValue()
	{
		try
		{
			// Trimmed, so " 640 " parses. Empty text or "640px" gives null, and so does 0 or a
			// negative number.
			Dimension dimension = new Dimension(Integer.parseInt(width.getText().trim()), Integer.parseInt(height.getText().trim()));
			return dimension.width > 0 && dimension.height > 0 ? dimension : null;
		}
		catch(NumberFormatException e)
		{
			return null;
		}
	}

	public void setEnabled(boolean enabled)
	{
		// Disabling a Swing panel doesn't disable its children, so the fields are disabled here
		// too.
		super.setEnabled(enabled);
		width.setEnabled(enabled);
		height.setEnabled(enabled);
	}
}
