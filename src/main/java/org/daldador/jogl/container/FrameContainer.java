/*
 * JFrame that hosts a JOGL canvas whose scene listener is created by reflection from a given
 * class. The constructor's initialize registers key, mouse and window listeners on the frame, and
 * it creates the scene listener early so that it can receive window events. start then creates the
 * canvas, which copies the frame's key and mouse listeners onto itself, adds it to the content
 * pane, packs and centers the frame. In full-screen mode the frame is undecorated, the canvas
 * takes the screen resolution, and destroy hands the screen back when the window closes.
 */
package org.daldador.jogl.container;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JFrame;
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

public class FrameContainer extends JFrame implements SceneContainer<GLCanvas>
{
	
	
	protected final Class<?> glSceneClass;
	protected final Settings<?> settings;
	
	
	private JPanel jContentPane = null;
	private GLCanvas glScene = null;
	private GLEventListener glEvents = null;
	

	
	/**
	 * Runs initialize at once, so the scene listener already exists after construction while the
	 * canvas waits for start.
	 */
	public FrameContainer(String title, Class<?> glSceneClass, Settings<?> settings)
	{
		super(title);
		this.glSceneClass = glSceneClass;
		this.settings = settings;
		
		initialize();
	}

	
	/**
	 * The canvas must be created here, after initialize, because getGlScene copies only the
	 * listeners already on the frame.
	 */
	public void start()
	{
		getJContentPane().add(getGlScene(), BorderLayout.CENTER);
		pack();
		
		// A null argument centers the frame on the screen.
		setLocationRelativeTo(null);
		
		getGlScene().requestFocus();
	}
	
	/**
	 * The focus is requested again once the frame is showing, so that the canvas receives key
	 * events.
	 */
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		
		if(visible) {
			getGlScene().requestFocus();
		}
	}
	
	
	private void initialize()
	{
		// Swing allows decoration changes only before the frame becomes displayable, which holds
		// inside the constructor.
		this.setUndecorated(settings.isFullscreen());		
		this.setContentPane(getJContentPane());
		this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		this.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){FrameContainer.this.keyReleased(e);}
		});
		this.addMouseListener(new MouseAdapter(){
			public void mouseEntered(MouseEvent e){FrameContainer.this.mouseEntered(e);}
			public void mouseClicked(MouseEvent e){FrameContainer.this.mouseClicked(e);}
		});
		
		// A scene listener that implements WindowListener also gets the frame's window events;
		// calling getGlEvents here creates it.
		if(getGlEvents() instanceof WindowListener) {
			this.addWindowListener((WindowListener) getGlEvents());
		}
		
		// Registered after the scene's listener, so on closing the scene is notified first, then
		// the full-screen mode is left.
		this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){destroy();}
		});
	}
	
	/**
	 * Clears the device's full-screen window when in full-screen mode; any error is only logged.
	 */
	public void destroy()
	{
		try{
			if(settings.isFullscreen()) {
				GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
				device.setFullScreenWindow(null);
			}
		}catch(Exception e){
			Output.printStackTrace(e, "Fullscreen fails");
		}
	}
	
	private JPanel getJContentPane()
	{
		// Stays empty until start adds the canvas.
		if(jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.setBackground(Color.black);
		}
		return jContentPane;
	}

	public GLCanvas getGlScene()
	{
		if (glScene == null)
		{
			GLCapabilities glCapabilities = (settings.glCapabilities instanceof GLCapabilities) ? (GLCapabilities) settings.glCapabilities : new GLCapabilities();

			glScene = GLDrawableFactory.getFactory().createGLCanvas(glCapabilities);
			
			if(settings.isFullscreen()) {
				// In full-screen mode the canvas fills the screen resolution instead of the scene
				// dimension.
				glScene.setSize(settings.getScreenResolution());
			} else {
				glScene.setSize(settings.getSceneDimension());
			}
			
			// The canvas holds the focus, so it hands its events to the frame's own handlers.
			for(KeyListener keyListener : getKeyListeners()) glScene.addKeyListener(keyListener);
			// Only listeners registered before this call are copied; ones added to the frame later
			// never reach the canvas.
			for(MouseListener mouseListener : getMouseListeners()) glScene.addMouseListener(mouseListener);

			try
			{
				glScene.addGLEventListener(getGlEvents());
			}catch (Exception e){
				// A failure disposes the whole frame.
				Output.printStackTrace(e, "addGLEventListener fails !");
				this.dispose();
			}
		}
		return glScene;
	}

	public GLEventListener getGlEvents()
	{
		// Created once on first use. On failure the error is logged, the frame is disposed and
		// null is returned, and a later call tries again.
		if(glEvents == null) {			
			try
			{
				glEvents = (GLEventListener) ClassInstance.sceneInstance(this, glSceneClass);
			}catch (Exception e){
				Output.printStackTrace(e, "New instance of " + glSceneClass + " fails");
				this.dispose();
			}
		}
		return glEvents;
	}
	
	
	public void keyReleased(KeyEvent ke)
	{
		switch (ke.getKeyCode())
		{
			case KeyEvent.VK_F1:
				// The About dialog is shown only in windowed mode, owned by this frame.
				if(!settings.isFullscreen()) new AboutDialog(this).setVisible(true);
				break;
		}
	}
	
	public void mouseEntered(MouseEvent me)
	{
		// The same handlers serve the frame and the canvas, so this check ignores events coming
		// from the frame itself.
		if(me.getComponent().equals(glScene)) {
			glScene.requestFocus();
		}
	}
	
	public void mouseClicked(MouseEvent me)
	{
		if(me.getComponent().equals(glScene)) {
			glScene.requestFocus();
		}
	}
}
