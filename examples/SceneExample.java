/*
 * Opens a demo scene once the settings dialog closes, then builds a small GUI and draws into it
 * each frame. init places a label, a check box, a list and a text field in one GlContainer and
 * registers that container for the drawable's key, mouse and motion events. It also adds a
 * pickable that prints each pick, and starts the animator. displayScene clears the buffers, draws
 * a grid and axes in 3D and paints the GUI. It then draws one line from each text renderer in an
 * orthographic view.
 */
import net.java.games.jogl.GL;
import net.java.games.jogl.GLDrawable;

import org.daldador.jogl.font.Font2D;
import org.daldador.jogl.font.Font2DL;
import org.daldador.jogl.font.GlutFont;
import org.daldador.jogl.gui.GlCheckBox;
import org.daldador.jogl.gui.GlContainer;
import org.daldador.jogl.gui.GlLabel;
import org.daldador.jogl.gui.GlListSelection;
import org.daldador.jogl.gui.GlTextField;
import org.daldador.jogl.scene.Scene;
import org.daldador.jogl.tools.SimpleShape;
import org.daldador.jogl.tools.ViewingTools;
import org.daldador.opengl.load.Load;
import org.daldador.opengl.load.Settings;
import org.daldador.util.log.Output;

/**
 * The library in use: a grid and axes in 3D, the four GL widgets, a line of text from each text
 * renderer, and picking.
 */
public class SceneExample extends Scene
{
	public static void main(String[] args)
	{
		// The settings dialog is modal, so this returns only after it closes; for JOGL the scene
		// then opens in a frame container, full screen when that was chosen.
		Load.loadScene("Scene example", SceneExample.class, Settings.Renderer.JOGL);
	}

	private final GlContainer gui = new GlContainer();

	@Override
	public void init(GLDrawable glDrawable)
	{
		super.init(glDrawable);

		GlLabel label = new GlLabel("A GlLabel");
		label.setLocation(20, 40);
		GlCheckBox checkBox = GlCheckBox.createsDefaultGlCheckBox(glDrawable);
		checkBox.setLocation(20, 70);
		GlListSelection list = new GlListSelection(new String[]{"First entry", "Second entry", "Third entry"});
		list.setLocation(20, 100);
		GlTextField textField = new GlTextField();
		textField.setBorderColor(new float[]{1.0f, 1.0f, 0.0f});
		textField.setBackColor(new float[]{0.2f, 0.2f, 0.4f});
		textField.setSize(200, 22);
		textField.setLocation(20, 135);
		gui.addComponent(label);
		gui.addComponent(checkBox);
		gui.addComponent(list);
		gui.addComponent(textField);

		// Without these three registrations the widgets receive no input.
		glDrawable.addKeyListener(gui);
		glDrawable.addMouseListener(gui);
		glDrawable.addMouseMotionListener(gui);
		// The pickable only logs the pick mode and selection it is given.
		addPickable((drawable, mode, selection) -> Output.outPrintln("Picking " + mode + " " + selection));

		getAnimator().start();
	}

	@Override
	public void displayScene(GLDrawable glDrawable)
	{
		GL gl = glDrawable.getGL();
		// glLoadIdentity resets the current matrix each frame, so the translation below doesn't
		// pile up frame after frame.
		gl.glClear(GL.GL_COLOR_BUFFER_BIT | GL.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();

		// Shifts the grid and axes left, down and sixteen units away from the eye.
		gl.glTranslatef(-5.0f, -2.0f, -16.0f);
		gl.glColor3f(0.5f, 0.5f, 0.5f);
		SimpleShape.drawGrid(gl, 10, 10);
		gl.glColor3f(1.0f, 0.3f, 0.3f);
		SimpleShape.drawAxisSystem(gl, 2.0f, 2.0f);

		gl.glColor3f(1.0f, 1.0f, 1.0f);
		gui.glPaint(glDrawable);

		// The text is drawn only between beginOrtho and endOrtho, and the two calls go in pairs.
		ViewingTools.beginOrtho(glDrawable);
		// Each text y is the height minus a fixed offset; with a height of 480 the lines land at
		// 280, 250 and 230.
		int height = glDrawable.getSize().height;
		Font2D.getRenderer(glDrawable).drawTextAt(glDrawable, "Font2D text", 20, height - 200, 0);
		Font2DL.getRenderer(glDrawable).drawTextAt(glDrawable, "Font2DL text", 20, height - 230, 0);
		GlutFont.getRenderer().drawTextAt(glDrawable, "GlutFont text", 20, height - 250, 0);
		ViewingTools.endOrtho(glDrawable);
	}
}
