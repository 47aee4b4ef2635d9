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
	 * When false, the checkbox starts unchecked and the Finish button always stores windowed mode,
	 * whatever the checkbox shows.
	 */
	private final boolean fullscreenAllowed;
	/** Scene settings */
	private final Settings<?> settings;
	private final String sceneTitle;
	/**
	 * Shown as the banner's tooltip and swapped into the info label while the mouse is over it.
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
		// The html wrapper makes the JLabel render the title as HTML, so markup in the title is
		// interpreted and long titles wrap within the label's bounds.
		this.sceneTitle = "<html>" + title + "</html>";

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
	
	/**
	 * The dialog is modal, so the caller's setVisible(true) blocks until dispose() in the Finish
	 * button. Closing the window or pressing Escape ends the whole JVM instead, so the caller only
	 * resumes after Finish.
	 */
	private void initialize()
	{
		this.setModal(true);
	    this.setAlwaysOnTop(true);

		this.setContentPane(getJContentPane());
		this.setSize(360, 451);
		// Called after setSize so the centring uses the final window size.
		this.setLocationRelativeTo(null);

		this.setContentPane(getJContentPane());
		this.setTitle("OpenGl Loader v2.0 - Made by Sample Author");
		this.setResizable(false);
		this.setBackground(Color.black);
		this.setForeground(Color.yellow);
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		this.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		});
		// Key events go to the focused component, so the checkbox, list, button and dimension
		// panel register this listener too.
		addKeyListener(this);
	}

	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new javax.swing.JPanel();
			// Null layout: every child added here is placed only by its own setBounds. The 360x451
			// window size is chosen so the button ending at y=402 stays visible.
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
			// The image is loaded from the classpath; getResource returns null if it is not found.
			jAuteur.setIcon(new ImageIcon(getClass().getResource("/textures/Auteur.gif")));
			jAuteur.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jAuteur.setBackground(Color.black);
			jAuteur.addMouseListener(new java.awt.event.MouseAdapter()
			{
				@Override
				public void mouseReleased(java.awt.event.MouseEvent e)
				{
					// Only the left button opens the About dialog here. The info label below opens
					// it on any button release.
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
					new AboutDialog(SettingGUI.this).setVisible(true);
				}
			});
		}
		return jInfo;
	}

	/**
	 * Column 0 holds labels and column 1 the controls, on rows 1, 3, 4 and 5. Only the resolution
	 * list has weight 1.0, so it takes the spare height; the dimension row gets weighty 0.1.
	 */
	private JPanel getJPanelSettings()
	{
		if (jPanelSettings == null)
		{
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.gridwidth = 1;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.weighty = 1.0D;
			gridBagConstraints4.gridx = 1;
			gridBagConstraints4.gridy = 4;
			gridBagConstraints4.insets = new Insets(4, 20, 0, 30);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.gridy = 3;
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.weightx = 0.0D;
			gridBagConstraints3.weighty = 0.0D;
			gridBagConstraints3.gridwidth = 1;
			gridBagConstraints3.gridheight = 1;
			gridBagConstraints3.insets = new Insets(4, 0, 0, 30);
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 3;
			gridBagConstraints2.anchor = GridBagConstraints.CENTER;
			gridBagConstraints2.weightx = 0.0D;
			gridBagConstraints2.gridwidth = 1;
			gridBagConstraints2.gridheight = 1;
			gridBagConstraints2.insets = new Insets(4, 30, 0, 0);
			gridBagConstraints2.weighty = 0.0D;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.gridheight = 1;
			gridBagConstraints11.gridwidth = 1;
			gridBagConstraints11.weightx = 0.0D;
			gridBagConstraints11.weighty = 0.0D;
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.gridy = 5;
			gridBagConstraints11.insets = new Insets(4, 20, 4, 30);
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.weighty = 0.1D;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 4;
			gridBagConstraints1.anchor = GridBagConstraints.CENTER;
			gridBagConstraints1.weightx = 0.0D;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridwidth = 1;
			gridBagConstraints1.gridheight = 1;
			gridBagConstraints1.insets = new Insets(4, 30, 0, 0);
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 5;
			gridBagConstraints.weightx = 0.0D;
			gridBagConstraints.weighty = 0.0D;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.gridwidth = 1;
			gridBagConstraints.insets = new Insets(4, 30, 4, 0);
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 1;
			gridBagConstraints13.gridy = 1;
			gridBagConstraints13.anchor = GridBagConstraints.WEST;
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.insets = new Insets(4, 20, 0, 30);
			gridBagConstraints13.weightx = 0.0D;
			gridBagConstraints13.weighty = 0.0D;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.gridy = 1;
			gridBagConstraints12.anchor = GridBagConstraints.NORTH;
			gridBagConstraints12.gridwidth = 1;
			gridBagConstraints12.insets = new Insets(4, 30, 0, 0);
			gridBagConstraints12.weightx = 0.0D;
			gridBagConstraints12.weighty = 0.0D;
			jPanelSettings = new JPanel();
			jPanelSettings.setLayout(new GridBagLayout());
			jPanelSettings.add(getJLabelRenderer(), gridBagConstraints12);
			jPanelSettings.add(getJRendererName(), gridBagConstraints13);
			jPanelSettings.add(getJLabelFullscreen(), gridBagConstraints2);
			jPanelSettings.add(getJCheckFullscreen(), gridBagConstraints3);
			jPanelSettings.add(getJLabelResolution(), gridBagConstraints1);
			// The list was already selected with scrolling before it had a scroll pane parent, so
			// the scroll is repeated below once it is inside one.
			jPanelSettings.add(new JScrollPane(getJListResolution()), gridBagConstraints4);
			jPanelSettings.add(getJLabelDimension(), gridBagConstraints);
			jPanelSettings.add(getJPanelDimension(), gridBagConstraints11);
			jPanelSettings.setBounds(0, 190, 354, 166);
			jPanelSettings.setBackground(Color.black);
			jPanelSettings.setAutoscrolls(true);

			int selected = getJListResolution().getSelectedIndex();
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
			// Starts checked only when fullscreen is both allowed and requested in the settings.
			jCheckFullscreen.setSelected(fullscreenAllowed && settings.isFullscreen());
			jCheckFullscreen.addKeyListener(this);
			// Safe to call here because the field is already assigned, so the getters in
			// refreshComponents return this checkbox instead of recursing. It also creates the
			// resolution and dimension components if they do not exist yet.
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
	 * Fullscreen enables the resolution list; windowed mode enables the scene dimension panel.
	 * Exactly one group is enabled at a time.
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
			// Starts disabled; refreshComponents sets the real state from the checkbox.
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

			// The model reads the resolutions field, so that field must be filled before the list
			// is built.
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
			jListResolution.setEnabled(false);
			jListResolution.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			jListResolution.addKeyListener(this);
	
			Dimension d = getSettings().getScreenResolution();
			String s = d.width + "*" + d.height;
			// If the current resolution is not in the list, nothing is selected.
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
					settings.setFullscreen(fullscreenAllowed && getJCheckFullscreen().isSelected());
					int selectedIndex = getJListResolution().getSelectedIndex();
					// With no selection, the 800x600 default is stored, and setScreenResolution
					// then snaps it to the closest supported resolution. The selected resolution
					// is stored even in windowed mode.
					Dimension resolution = selectedIndex != -1 ? resolutions.get(selectedIndex) : null;
					settings.setScreenResolution(resolution != null ? resolution : Settings.DEFAULT_SCREEN_RESOLUTION);
					Dimension dimension = getJPanelDimension().getValue();
					settings.setSceneDimension(dimension != null ? dimension : Settings.DEFAULT_SCENE_DIMENSION);
					// Releases the modal wait in the caller, which then reads the updated
					// settings.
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
			
			// A null scene dimension falls back to 640x480.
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
			
			// A switch on a null enum throws NullPointerException. A renderer with no case here
			// leaves the label empty.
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
		// keyTyped delivers characters, and the Escape character has the same code as VK_ESCAPE.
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
