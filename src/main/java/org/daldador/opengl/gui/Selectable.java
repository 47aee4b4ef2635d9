package org.daldador.opengl.gui;

/**
 * A component with a selected state, such as the state button of a check box.
 */
public interface Selectable
{
	/**
	 * Read and set the selected state. The state button of a check box is one such component.
	 */
	public boolean isSelected();
	public void setSelected(boolean selected);
}
