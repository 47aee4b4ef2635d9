import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

import javax.swing.JFrame;

import org.daldador.jogl.container.AppletContainer;

/**
 * Does a browser's part for the applet container: its glScene parameter, here the scene class
 * named on the command line, and a place in a window.
 */
public class AppletExample
{
	public static void main(String[] args)
	{
		// Without an argument the container gets the picture visualizator scene.
		final String glScene = args.length > 0 ? args[0] : "org.daldador.jogl.tools.PictureVisualizator";

		AppletContainer applet = new AppletContainer();
		// The stub answers for a browser. Only glScene has a value; the other parameters, both
		// bases and the context are null.
		applet.setStub(new AppletStub()
		{
			public boolean isActive()
			{
				return true;
			}

			public URL getDocumentBase()
			{
				return null;
			}

			public URL getCodeBase()
			{
				return null;
			}

			public String getParameter(String name)
			{
				return "glScene".equals(name) ? glScene : null;
			}

			public AppletContext getAppletContext()
			{
				return null;
			}

			public void appletResize(int width, int height)
			{
			}
		});
		applet.setSize(640, 480);

		JFrame frame = new JFrame("Applet example");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		// As a browser does, init runs before the frame is shown and start after it.
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
