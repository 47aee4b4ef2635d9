/*
 * A small dialog that shows the loader's name and version, with a Close button.
 */
package org.daldador.opengl.load;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Tells the loader's name and version.
 */
@SuppressWarnings("serial")
public class AboutDialog extends JDialog
{
	public AboutDialog()
	{
		this(null);
	}

	public AboutDialog(Window owner)
	{
		// Document-modal, so it blocks the other windows of its owner's document until it is
		// closed.
		super(owner, "About", ModalityType.DOCUMENT_MODAL);
		getContentPane().add(new JLabel("OpenGl Loader v2.0 - Made by Sample Author", SwingConstants.CENTER), BorderLayout.CENTER);
		JButton close = new JButton("Close");
		// Close disposes the dialog rather than only hiding it.
		close.addActionListener(e -> dispose());
		getContentPane().add(close, BorderLayout.SOUTH);
		setSize(360, 120);
		setLocationRelativeTo(owner);
	}
}
