/*
 * Swing applet that hosts a JOGL canvas filling its content pane and drives it with a scene
 * listener created by reflection. The scene class comes either from the "glScene" applet
 * parameter, when a browser uses the no-argument constructor, or from the other constructor. init
 * builds the settings if needed, and initialize lays out the pane, which creates the canvas and
 * listener lazily through getGlScene. start puts the focus on the canvas, and an F1 key release
 * opens the About dialog.
 */
package org.daldador.jogl.container;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JApplet;
import javax.swing.JPanel;

import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLEventListener;

import org.daldador.opengl.load.AboutDialog;
import org.daldador.opengl.load.ClassInstance;
import org.daldador.opengl.load.Settings;
import org.daldador.opengl.scene.SceneContainer;
import org.daldador.util.log.Output;

public class AppletContainer extends JApplet implements SceneContainer<GLCanvas>
{
	/**
	 * Records which constructor ran, so init knows whether to build the settings and scene class
	 * from applet parameters.
	 */
	private final boolean intializedByBrowser;
	
	protected Class<?> glSceneClass;
	protected Settings<?> settings;

	
	private JPanel jContentPane = null;
	private GLCanvas glScene = null;
	private GLEventListener glEvents = null;
	

	/**
	 * Browser path: settings and scene class stay unset until init fills them.
	 */
	public AppletContainer()
	{
		intializedByBrowser = true;
	}

	/**
	 * Standalone path: the scene class and settings are given up front, so init skips the
	 * parameter lookup.
	 */
	public AppletContainer(String title, Class<?> glSceneClass, Settings<?> settings)
	{
		intializedByBrowser = false;
		this.glSceneClass = glSceneClass;
		this.settings = settings;
	}
	
	public void init()
	{
		if(intializedByBrowser) {
			this.settings = new Settings<GLCapabilities>(Settings.Renderer.JOGL, this.getSize());
			try{
				// A failed lookup is logged and leaves the class null rather than stopping init.
				glSceneClass = Class.forName(this.getParameter("glScene"));
			}catch (Exception e) {
				Output.printStackTrace(e, "glScene class not found");
				this.glSceneClass = null;
			}
		}
		// Runs after the settings exist, because sizing and canvas creation read them.
		initialize();
	}
	
	public void start()
	{
		// Keys go to whichever component has the focus, so the canvas must hold it for the key
		// adapter to fire.
		getGlScene().requestFocus();
	}
	
	private void initialize()
	{
		this.setSize(settings.getSceneDimension());
		this.setContentPane(getJContentPane());
		KeyAdapter keyAdapter = new KeyAdapter(){
			public void keyReleased(KeyEvent e){AppletContainer.this.keyReleased(e);}
		};
		this.addKeyListener(keyAdapter);
		// The canvas holds the focus, so it hands its key events to the applet's handler too.
		getGlScene().addKeyListener(keyAdapter);
	}
	
	private JPanel getJContentPane()
	{
		// Built once; adding the canvas here is what first creates it and its scene listener.
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getGlScene(), BorderLayout.CENTER);
			jContentPane.setBackground(Color.black);
		}
		return jContentPane;
	}

	public GLCanvas getGlScene()
	{
		if (glScene == null)
		{
			// Capabilities from the settings are used only when they really are GLCapabilities;
			// anything else falls back to defaults.
			GLCapabilities glCapabilities = (settings.glCapabilities instanceof GLCapabilities) ? (GLCapabilities) settings.glCapabilities : new GLCapabilities();

			glScene = GLDrawableFactory.getFactory().createGLCanvas(glCapabilities);
			glScene.setSize(settings.getSceneDimension());

			try
			{
				// The scene is built with this container passed in. On failure glScene is reset to
				// null, so a later call tries to build the canvas again.
				glEvents = (GLEventListener) ClassInstance.sceneInstance(this, glSceneClass);
				glScene.addGLEventListener(glEvents);
			}catch (Exception e){
				Output.printStackTrace(e, "New instance of " + glSceneClass + " fails");
				glScene = null;
			}
		}
		return glScene;
	}
	
	
	public void keyReleased(KeyEvent ke)
	{
		// Only F1 is handled; every other released key is ignored.
		switch (ke.getKeyCode())
		{
			case KeyEvent.VK_F1:
				new AboutDialog().setVisible(true);
				break;
		}
	}
}
