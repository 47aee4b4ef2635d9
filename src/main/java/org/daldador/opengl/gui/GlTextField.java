package org.daldador.opengl.gui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

/**
 * See {@link GlComponent}
 * <p>
 * A one-line text field. A click in it gives it the focus and the mouse leaving takes it away;
 * with the focus it takes typed characters at the caret.
 */
public abstract class GlTextField extends GlComponent
{
	/**
	 * caretPosition always lies from -1 to text.length() - 1. With "ab" it is -1, 0 or 1, and 1
	 * stands after the b.
	 */
	protected StringBuffer text = new StringBuffer();
	/** The caret stands after the character of this index; -1 is before the first one */
	protected int caretPosition = -1;
	/**
	 * The focus follows the mouse: a click gives it, and leaving takes it away, even in the middle
	 * of typing.
	 */
	protected boolean focus = false;
	protected int borderWidth = 2;
	private float[] borderColor = null;
	private float[] color = new float[]{1.0f, 1.0f, 1.0f};

	/*****************************************************************************************************/
	/**
	 * The size stays the one given by setSize.
	 */
	public void pack()
	{
	}
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	protected void onMouseClicked(MouseEvent me)
	{
		focus = true;
	}

	protected void onMouseExited(MouseEvent me)
	{
		focus = false;
	}

	protected void onKeyTyped(KeyEvent ke)
	{
		char c = ke.getKeyChar();
		// Backspace and Delete also come here as control characters. Those are left to
		// onKeyPressed.
		if (focus && c != KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(c))
		{
			// Inserts right after the caret, then moves the caret onto the new character. With the
			// caret at 0 in "ab", c gives "acb" and the caret at 1.
			text.insert(caretPosition + 1, c);
			caretPosition++;
		}
	}

	protected void onKeyPressed(KeyEvent ke)
	{
		if (!focus) return;
		switch (ke.getKeyCode())
		{
			case KeyEvent.VK_BACK_SPACE:
				// Deletes the character the caret stands after, then steps left. The
				// post-decrement matters.
				if (caretPosition >= 0) text.deleteCharAt(caretPosition--);
				break;
			case KeyEvent.VK_DELETE:
				// Deletes the character after the caret. The caret stays where it is.
				if (caretPosition < text.length() - 1) text.deleteCharAt(caretPosition + 1);
				break;
			case KeyEvent.VK_LEFT:
				if (caretPosition >= 0) caretPosition--;
				break;
			case KeyEvent.VK_RIGHT:
				if (caretPosition < text.length() - 1) caretPosition++;
				break;
		}
	}

	protected void onKeyReleased(KeyEvent ke)
	{
	}

	protected void onMouseEntered(MouseEvent me)
	{
	}

	protected void onMousePressed(MouseEvent me)
	{
	}

	protected void onMouseReleased(MouseEvent me)
	{
	}

	protected void onMouseMoved(MouseEvent me)
	{
	}

	protected void onMouseDragged(MouseEvent me)
	{
	}
	/*****************************************************************************************************/

	/*****************************************************************************************************/
	/**
		 Getters&Setters
		 - text (the caret goes to its end)
		 - borderWidth, borderColor (null: no border)
		 - color
	 */
	public void setText(String text)
	{
		this.text = new StringBuffer(text);
		// The caret goes after the last character, or to -1 for an empty text.
		caretPosition = this.text.length() - 1;
	}
	public String getText()
	{
		return text.toString();
	}

	public void setBorderWidth(int borderWidth)
	{
		// The width isn't checked.
		this.borderWidth = borderWidth;
	}

	public void setBorderColor(float[] borderColor)
	{
		// null is taken too: no border.
		if (borderColor == null || borderColor.length == 3) this.borderColor = borderColor;
	}
	public float[] getBorderColor()
	{
		return borderColor;
	}

	public void setColor(float[] color)
	{
		if (color.length == 3) this.color = color;
	}
	public float[] getColor()
	{
		return color;
	}
	/*****************************************************************************************************/
}
