/*
 * Shows a modal, always-on-top dialog where the user checks the OpenGL renderer and chooses
 * fullscreen mode, a screen resolution or a windowed scene dimension before a scene loads. The
 * choices are written back into the Settings object passed to the constructor. Each widget is
 * built lazily by its getter on first call, and initialize() pulls the whole tree together through
 * getJContentPane. The fullscreen checkbox drives refreshComponents, which enables either the
 * resolution list or the dimension panel. The finish button copies the widget state into Settings
 * and disposes the dialog, while closing the window or typing Escape ends the JVM instead.
 */
package org.daldador.opengl.load;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Window for setting the parameters
 */
@SuppressWarnings("serial")
public class SettingGUI extends JDialog implements KeyListener
{
	/**
	 * When false, the fullscreen checkbox starts unchecked, its label is greyed out and the finish
	 * handler stores fullscreen off whatever the box shows.
	 */
	private final boolean fullscreenAllowed;
	/** Scene settings */
	private final Settings<?> settings;
	private final String sceneTitle;
	/**
	 * Shown as the tooltip of the image label, and swapped into the title label while the mouse is
	 * over it.
	 */
	private final String sceneTitleHover = "Clic Me !!!";
	
	
	private javax.swing.JPanel jContentPane = null;

	private javax.swing.JLabel jAuteur = null;

	private javax.swing.JLabel jLabelResolution = null;

	private javax.swing.JList jListResolution = null;

	private javax.swing.JPanel jPanelSettings = null;

	private javax.swing.JLabel jLabelFullscreen = null;

	private javax.swing.JCheckBox jCheckFullscreen = null;

	private javax.swing.JButton jButtonFinish = null;

	private javax.swing.JLabel jInfo = null;

	private javax.swing.JLabel jLabelDimension = null;

	private JPanelDimension jPanelDimension = null;

	private javax.swing.JLabel jLabelRenderer = null;

	private javax.swing.JLabel jRendererName = null;


	/** List of available resolutions */
	private Vector<Dimension> resolutions = null;

	
	/**
	 * Constructor
	 * @param title scene title
	 * @param settings scene misc settings
	 * @param fullscreenAllowed whether fullscreen mode is allowed
	 */
	public SettingGUI(String title, Settings<?> settings, boolean fullscreenAllowed)
	{
		this.fullscreenAllowed = fullscreenAllowed;
		this.settings = settings;
		// The html tags make the JLabel render the title as HTML, so a long title can wrap inside
		// the label's fixed 314-pixel width.
		this.sceneTitle = "<html>" + title + "</html>";

		// Runs after the fields are set because the lazy getters read fullscreenAllowed, settings
		// and sceneTitle while building the widgets.
		initialize();
	}
	
	/**
	 * Retrieves the Scene settings
	 * @return scene settings
	 */
	public Settings<?> getSettings()
	{
		return settings;
	}
	
	private void initialize()
	{
		// Being modal, setVisible(true) blocks its caller until the dialog is disposed, so the
		// caller can read getSettings() right after it returns.
		this.setModal(true);
	    this.setAlwaysOnTop(true);

		this.setContentPane(getJContentPane());
		// The size is set before centering because setLocationRelativeTo(null) centres the window
		// using its current size.
		this.setSize(360, 451);
		this.setLocationRelativeTo(null);

		this.setContentPane(getJContentPane());
		this.setTitle("OpenGl Loader v2.0 - Made by Sample Author");
		this.setResizable(false);
		this.setBackground(Color.black);
		this.setForeground(Color.yellow);
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		// Closing the window terminates the whole JVM with status 0 instead of returning to the
		// caller with the settings unchanged.
		this.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		// The dialog, checkbox, list, button and dimension panel all register this same
		// KeyListener, so Escape exits from any of them.
		addKeyListener(this);
	}

	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new javax.swing.JPanel();
			// With no layout manager each child places itself with setBounds: image at y 0 to 152,
			// title at 158, settings panel at 190 and button at 376, inside the 360x451 window.
			jContentPane.setLayout(null);
			jContentPane.add(getJAuteur(), null);
			jContentPane.add(getJInfo(), null);
			jContentPane.add(getJPanelSettings(), null);
			jContentPane.add(getJButtonFinish(), null);
			jContentPane.setBackground(Color.black);
			jContentPane.setForeground(Color.yellow);
		}
		return jContentPane;
	}

	private javax.swing.JLabel getJAuteur()
	{
		if (jAuteur == null)
		{
			jAuteur = new javax.swing.JLabel();
			jAuteur.setBounds(1, 0, 351, 152);
			jAuteur.setText("");
			jAuteur.setToolTipText(sceneTitleHover);
			// The image is loaded from the classpath root under textures, so it must be packaged
			// with the application.
			jAuteur.setIcon(new ImageIcon(getClass().getResource("/textures/Auteur.gif")));
			jAuteur.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jAuteur.setBackground(Color.black);
			jAuteur.addMouseListener(new java.awt.event.MouseAdapter()
			{
				@Override
				public void mouseReleased(java.awt.event.MouseEvent e)
				{
					// Only a left-button release opens the about dialog here, while the title
					// label below reacts to any button.
					if(e.getButton() == MouseEvent.BUTTON1)
					{
						new AboutDialog(SettingGUI.this).setVisible(true);
					}
				}

			});
		}
		return jAuteur;
	}

	private javax.swing.JLabel getJInfo()
	{
		if (jInfo == null)
		{
			jInfo = new javax.swing.JLabel();
			jInfo.setBounds(20, 158, 314, 30);
			jInfo.setText(sceneTitle);
			jInfo.setBackground(Color.black);
			jInfo.setForeground(Color.yellow);
			jInfo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jInfo.setVerticalAlignment(javax.swing.SwingConstants.TOP);
			jInfo.addMouseListener(new java.awt.event.MouseListener()
			{
				public void mouseEntered(java.awt.event.MouseEvent e)
				{
					// getJInfo() returns the label already built, because jInfo is assigned before
					// any mouse event can reach this listener.
					getJInfo().setText(sceneTitleHover);
				}

				public void mouseClicked(java.awt.event.MouseEvent e)
				{}

				public void mouseExited(java.awt.event.MouseEvent e)
				{
					getJInfo().setText(sceneTitle);
				}

				public void mousePressed(java.awt.event.MouseEvent e)
				{}

				public void mouseReleased(java.awt.event.MouseEvent e)
				{
					// Any mouse button release opens the about dialog, with this dialog as its
					// owner.
					new AboutDialog(SettingGUI.this).setVisible(true);
				}
			});
		}
		return jInfo;
	}

	private JPanel getJPanelSettings()
	{
		if (jPanelSettings == null)
		{
			// The grid puts labels in column 0 and values in column 1, on rows 1 (renderer), 3
			// (fullscreen), 4 (resolution list) and 5 (scene dimension).
			GridBagConstraints resolutionListConstraints = new GridBagConstraints();
			resolutionListConstraints.fill = GridBagConstraints.BOTH;
			resolutionListConstraints.gridwidth = 1;
			resolutionListConstraints.anchor = GridBagConstraints.WEST;
			resolutionListConstraints.weightx = 1.0D;
			// Only the resolution list has full vertical weight, so it absorbs most of the spare
			// height in the 166-pixel panel.
			resolutionListConstraints.weighty = 1.0D;
			resolutionListConstraints.gridx = 1;
			resolutionListConstraints.gridy = 4;
			resolutionListConstraints.insets = new Insets(4, 20, 0, 30);
			GridBagConstraints fullscreenCheckConstraints = new GridBagConstraints();
			fullscreenCheckConstraints.fill = GridBagConstraints.VERTICAL;
			fullscreenCheckConstraints.gridx = 1;
			fullscreenCheckConstraints.gridy = 3;
			fullscreenCheckConstraints.anchor = GridBagConstraints.WEST;
			fullscreenCheckConstraints.weightx = 0.0D;
			fullscreenCheckConstraints.weighty = 0.0D;
			fullscreenCheckConstraints.gridwidth = 1;
			fullscreenCheckConstraints.gridheight = 1;
			fullscreenCheckConstraints.insets = new Insets(4, 0, 0, 30);
			GridBagConstraints fullscreenLabelConstraints = new GridBagConstraints();
			fullscreenLabelConstraints.fill = GridBagConstraints.BOTH;
			fullscreenLabelConstraints.gridx = 0;
			fullscreenLabelConstraints.gridy = 3;
			fullscreenLabelConstraints.anchor = GridBagConstraints.CENTER;
			fullscreenLabelConstraints.weightx = 0.0D;
			fullscreenLabelConstraints.gridwidth = 1;
			fullscreenLabelConstraints.gridheight = 1;
			fullscreenLabelConstraints.insets = new Insets(4, 30, 0, 0);
			fullscreenLabelConstraints.weighty = 0.0D;
			GridBagConstraints dimensionPanelConstraints = new GridBagConstraints();
			dimensionPanelConstraints.fill = GridBagConstraints.BOTH;
			dimensionPanelConstraints.gridheight = 1;
			dimensionPanelConstraints.gridwidth = 1;
			dimensionPanelConstraints.weightx = 0.0D;
			dimensionPanelConstraints.weighty = 0.0D;
			dimensionPanelConstraints.gridx = 1;
			dimensionPanelConstraints.gridy = 5;
			dimensionPanelConstraints.insets = new Insets(4, 20, 4, 30);
			dimensionPanelConstraints.anchor = GridBagConstraints.WEST;
			// This later assignment replaces the 0.0 set above, giving the dimension panel a small
			// share of spare height next to the list's 1.0.
			dimensionPanelConstraints.weighty = 0.1D;
			GridBagConstraints resolutionLabelConstraints = new GridBagConstraints();
			resolutionLabelConstraints.fill = GridBagConstraints.BOTH;
			resolutionLabelConstraints.gridx = 0;
			resolutionLabelConstraints.gridy = 4;
			resolutionLabelConstraints.anchor = GridBagConstraints.CENTER;
			resolutionLabelConstraints.weightx = 0.0D;
			resolutionLabelConstraints.weighty = 0.0D;
			resolutionLabelConstraints.gridwidth = 1;
			resolutionLabelConstraints.gridheight = 1;
			resolutionLabelConstraints.insets = new Insets(4, 30, 0, 0);
			GridBagConstraints dimensionLabelConstraints = new GridBagConstraints();
			dimensionLabelConstraints.fill = GridBagConstraints.BOTH;
			dimensionLabelConstraints.gridx = 0;
			dimensionLabelConstraints.gridy = 5;
			dimensionLabelConstraints.weightx = 0.0D;
			dimensionLabelConstraints.weighty = 0.0D;
			dimensionLabelConstraints.anchor = GridBagConstraints.CENTER;
			dimensionLabelConstraints.gridwidth = 1;
			dimensionLabelConstraints.insets = new Insets(4, 30, 4, 0);
			GridBagConstraints rendererNameConstraints = new GridBagConstraints();
			rendererNameConstraints.gridx = 1;
			rendererNameConstraints.gridy = 1;
			rendererNameConstraints.anchor = GridBagConstraints.WEST;
			rendererNameConstraints.fill = GridBagConstraints.BOTH;
			rendererNameConstraints.insets = new Insets(4, 20, 0, 30);
			rendererNameConstraints.weightx = 0.0D;
			rendererNameConstraints.weighty = 0.0D;
			GridBagConstraints rendererLabelConstraints = new GridBagConstraints();
			rendererLabelConstraints.fill = GridBagConstraints.BOTH;
			rendererLabelConstraints.gridx = 0;
			rendererLabelConstraints.gridy = 1;
			rendererLabelConstraints.anchor = GridBagConstraints.NORTH;
			rendererLabelConstraints.gridwidth = 1;
			rendererLabelConstraints.insets = new Insets(4, 30, 0, 0);
			rendererLabelConstraints.weightx = 0.0D;
			rendererLabelConstraints.weighty = 0.0D;
			jPanelSettings = new JPanel();
			jPanelSettings.setLayout(new GridBagLayout());
			jPanelSettings.add(getJLabelRenderer(), rendererLabelConstraints);
			jPanelSettings.add(getJRendererName(), rendererNameConstraints);
			jPanelSettings.add(getJLabelFullscreen(), fullscreenLabelConstraints);
			// Building the checkbox runs refreshComponents, which already creates the resolution
			// and dimension widgets, so the getters below only return those instances.
			jPanelSettings.add(getJCheckFullscreen(), fullscreenCheckConstraints);
			jPanelSettings.add(getJLabelResolution(), resolutionLabelConstraints);
			// The list was already selected with scrolling before it had a scroll pane parent, so
			// the scroll is repeated below once it is inside one.
			jPanelSettings.add(new JScrollPane(getJListResolution()), resolutionListConstraints);
			jPanelSettings.add(getJLabelDimension(), dimensionLabelConstraints);
			jPanelSettings.add(getJPanelDimension(), dimensionPanelConstraints);
			jPanelSettings.setBounds(0, 190, 354, 166);
			jPanelSettings.setBackground(Color.black);
			jPanelSettings.setAutoscrolls(true);

			int selected = getJListResolution().getSelectedIndex();
			// The index is -1 when the stored resolution string matched no list entry, and there
			// is then nothing to scroll to.
			if (selected != -1)
			{
				getJListResolution().ensureIndexIsVisible(selected);
			}

		}
		return jPanelSettings;
	}

	private javax.swing.JLabel getJLabelRenderer()
	{
		if (jLabelRenderer == null)
		{
			jLabelRenderer = new javax.swing.JLabel();
			jLabelRenderer.setText("OpenGl renderer :");
			jLabelRenderer.setBackground(Color.black);
			jLabelRenderer.setForeground(Color.yellow);
			jLabelRenderer.setEnabled(true);
		}
		return jLabelRenderer;
	}
	
	private javax.swing.JLabel getJLabelFullscreen()
	{
		if (jLabelFullscreen == null)
		{
			jLabelFullscreen = new javax.swing.JLabel();
			jLabelFullscreen.setText("Fullscreen Mode :");
			jLabelFullscreen.setBackground(Color.black);
			jLabelFullscreen.setForeground(Color.yellow);
			jLabelFullscreen.setEnabled(fullscreenAllowed);
		}
		return jLabelFullscreen;
	}

	private javax.swing.JCheckBox getJCheckFullscreen()
	{
		if (jCheckFullscreen == null)
		{
			jCheckFullscreen = new javax.swing.JCheckBox();
			jCheckFullscreen.setBackground(Color.black);
			jCheckFullscreen.setForeground(Color.yellow);
			jCheckFullscreen.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			// Starts unchecked whenever fullscreen is not allowed, even if the settings ask for
			// it.
			jCheckFullscreen.setSelected(fullscreenAllowed && settings.isFullscreen());
			jCheckFullscreen.addKeyListener(this);
			// Called before the change listener is attached so the ON/OFF text and enabled states
			// match the starting value. Because jCheckFullscreen is already assigned, the getter
			// calls inside refreshComponents return this same box instead of recursing.
			refreshComponents();
			
			jCheckFullscreen.addChangeListener(new javax.swing.event.ChangeListener()
			{
				public void stateChanged(javax.swing.event.ChangeEvent e)
				{
					refreshComponents();
				}
			});
		}
		return jCheckFullscreen;
	}
	
	/**
	 * Keeps the widgets in step with the checkbox: checked shows ON and enables the resolution
	 * label and list while disabling the dimension label and panel, unchecked does the reverse.
	 * Only the choice that applies to the current mode stays editable, and the four widgets are
	 * created here on first use.
	 */
	private void refreshComponents()
	{
		if (getJCheckFullscreen().isSelected())
		{
			getJCheckFullscreen().setText("ON");
		}
		else
		{
			getJCheckFullscreen().setText("OFF");
		}
		
		getJLabelResolution().setEnabled(getJCheckFullscreen().isSelected());
		getJListResolution().setEnabled(getJCheckFullscreen().isSelected());
		getJLabelDimension().setEnabled(!getJCheckFullscreen().isSelected());
		getJPanelDimension().setEnabled(!getJCheckFullscreen().isSelected());
	}

	private javax.swing.JLabel getJLabelResolution()
	{
		if (jLabelResolution == null)
		{
			jLabelResolution = new javax.swing.JLabel();
			jLabelResolution.setText("Screen resolution :");
			jLabelResolution.setForeground(Color.yellow);
			jLabelResolution.setBackground(Color.black);
			jLabelResolution.setVerticalAlignment(javax.swing.SwingConstants.TOP);
			// Starts disabled; refreshComponents sets the real state once the checkbox exists.
			jLabelResolution.setEnabled(false);
		}
		return jLabelResolution;
	}

	private javax.swing.JList getJListResolution()
	{
		if (jListResolution == null)
		{
			//search for resolutions
			resolutions = Screen.getScreenResolutions();

			// The model reads the resolutions Vector by index on each call, so the list shows the
			// entries and order that Screen returned here.
			jListResolution = new javax.swing.JList(new javax.swing.AbstractListModel()
			{
				public int getSize()
				{
					return resolutions.size();
				}

				public Object getElementAt(int index)
				{
					Dimension d = resolutions.elementAt(index);
					// Entries are "W*H" strings, e.g. 1024*768. The selection below matches by
					// string equality, so both formats must stay the same.
					return "" + d.width + "*" + d.height;
				}
			});
			jListResolution.setBackground(Color.black);
			jListResolution.setForeground(Color.yellow);
			jListResolution.setVisible(true);
			// Disabled until refreshComponents enables it for fullscreen mode.
			jListResolution.setEnabled(false);
			jListResolution.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			jListResolution.addKeyListener(this);
	
			// Preselects the current resolution by string match, so 800x600 becomes 800*600. If no
			// entry equals it, nothing is selected and the finish button later falls back to the
			// default.
			Dimension d = getSettings().getScreenResolution();
			String s = d.width + "*" + d.height;
			jListResolution.setSelectedValue(s, true);
		}
		return jListResolution;
	}

	private javax.swing.JButton getJButtonFinish()
	{
		if (jButtonFinish == null)
		{
			jButtonFinish = new javax.swing.JButton();
			jButtonFinish.setBounds(90, 376, 172, 26);
			jButtonFinish.setText("Load the Scene !");
			jButtonFinish.addKeyListener(this);
			jButtonFinish.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					// The allowed flag is applied again here, so fullscreen is stored as off
					// whenever it is not allowed.
					settings.setFullscreen(fullscreenAllowed && getJCheckFullscreen().isSelected());
					int selectedIndex = getJListResolution().getSelectedIndex();
					// The selected index maps straight back into resolutions because the model
					// lists them in the same order. With no selection the 800x600 default is used,
					// and setScreenResolution may still replace it with a supported size.
					Dimension resolution = selectedIndex != -1 ? resolutions.get(selectedIndex) : null;
					settings.setScreenResolution(resolution != null ? resolution : Settings.DEFAULT_SCREEN_RESOLUTION);
					// The dimension is read and stored even in fullscreen mode, where its panel is
					// disabled.
					Dimension dimension = getJPanelDimension().getValue();
					settings.setSceneDimension(dimension != null ? dimension : Settings.DEFAULT_SCENE_DIMENSION);
					dispose();
				}
			});
		}
		return jButtonFinish;
	}

	private javax.swing.JLabel getJLabelDimension()
	{
		if (jLabelDimension == null)
		{
			jLabelDimension = new javax.swing.JLabel();
			jLabelDimension.setText("OpenGl scene dimension:");
			jLabelDimension.setForeground(Color.yellow);
			jLabelDimension.setBackground(Color.black);
		}
		return jLabelDimension;
	}

	private JPanelDimension getJPanelDimension()
	{
		if (jPanelDimension == null)
		{
			jPanelDimension = new JPanelDimension();
			jPanelDimension.setBackground(Color.black);
			jPanelDimension.setForeground(Color.yellow);
			jPanelDimension.addKeyListener(this);
			
			// Prefills the panel from the settings, falling back to 640x480 when they hold no
			// scene dimension.
			if(settings.getSceneDimension() != null)
			{
				jPanelDimension.setValue(settings.getSceneDimension());
			}
			else
			{
				jPanelDimension.setValue(Settings.DEFAULT_SCENE_DIMENSION);
			}
		}
		return jPanelDimension;
	}

	private javax.swing.JLabel getJRendererName()
	{
		if (jRendererName == null)
		{
			jRendererName = new javax.swing.JLabel();
			
			// getRenderer() must not be null here, since a switch on a null enum throws
			// NullPointerException; the three cases match the three Renderer constants.
			switch(settings.getRenderer())
			{
				case GL4JAVA:
					jRendererName.setText("Gl4java");
					break;
					
				case JOGL:
					jRendererName.setText("Jogl");
					break;
					
				case JOGL_JSR231:
					jRendererName.setText("Jogl JSR-231");
					break;
			}
			jRendererName.setBackground(Color.black);
			jRendererName.setForeground(Color.yellow);
		}
		return jRendererName;
	}

	public void keyTyped(KeyEvent e)
	{
		// Typing Escape in any component with this listener exits the JVM, just like closing the
		// window; the other two key callbacks do nothing.
		if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
		{
			System.exit(0);
		}
	}

	public void keyPressed(KeyEvent e)
	{
	}

	public void keyReleased(KeyEvent e)
	{
	}
}
