/*
 * Picture box that switches between two sets of four textures (main, hover, down, back) according
 * to a selected flag. The public setters for the unselected set store each value and pass it to
 * the base only while unselected. The selected set is only stored. update() copies whichever set
 * matches the flag into the base, so a change to the selected set appears only after the next
 * setSelected call.
 */
package org.daldador.jogl.gui;

import org.daldador.opengl.gui.Selectable;

public class GlSelectButton extends GlPictureBox implements Selectable
{
	private boolean selected = false;
	/**
	 * Unselected set, kept so update() can restore it after a deselect; each stays 0 until set.
	 */
	private int	textureSave			= 0;
	private int	overTextureSave		= 0;
	private int	downTextureSave		= 0;
	private int	backTextureSave		= 0;
	
	/**
	 * Selected set, pushed to the base only by update().
	 */
	private int	textureSelected			= 0;
	private int	overTextureSelected		= 0;
	private int	downTextureSelected		= 0;
	private int	backTextureSelected		= 0;
	
	public GlSelectButton()
	{
	}
	
	protected GlSelectButton(int[] textures, int[] texturesSelected)
	{
		// Fills the set in the order main, hover, down, back from as many leading entries as the
		// array has; for example, a two-entry array sets main and hover and leaves down and back
		// at 0.
		if(textures.length > 0)
		{
			setTexture(textures[0]);
			if(textures.length > 1)
			{
				setHoverTexture(textures[1]);
				if(textures.length > 2)
				{
					setDownTexture(textures[2]);
					if(textures.length > 3)
					{
						setBackTexture(textures[3]);
					}
				}
			}
		}
		
		// Copies the selected set in the same index order, with the number of entries taken from
		// the length of textures.
		if(textures.length > 0)
		{
			textureSelected = texturesSelected[0];
			if(textures.length > 1)
			{
				overTextureSelected = texturesSelected[1];				
				if(textures.length > 2)
				{
					downTextureSelected = texturesSelected[2];
					if(textures.length > 3)
					{
						backTextureSelected = texturesSelected[3];
					}
				}
			}
		}
		
		// The flag is still false here, so this pushes the unselected set into the base.
		update();
	}
	
	/**
	 * Overwrites all four base textures from one stored set, so the base never shows a mix of the
	 * two sets.
	 */
	private void update()
	{
		if(selected)
		{
			super.setTexture(textureSelected);
			super.setOverTexture(overTextureSelected);
			super.setDownTexture(downTextureSelected);
			super.setBackTexture(backTextureSelected);
		}
		else
		{
			super.setTexture(textureSave);
			super.setOverTexture(overTextureSave);
			super.setDownTexture(downTextureSave);
			super.setBackTexture(backTextureSave);
		}
	}
	
	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * Calls update() even when the flag is unchanged, which also applies edits made to the
	 * selected set.
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
		update();
	}
	
	/**
	 * Applied to the base at once while unselected, and remembered, so update() can restore it
	 * after a deselect.
	 */
	public void setTexture(int texture)
	{
		if(!selected) super.setTexture(texture);
		this.textureSave = texture;
	}
	
	/**
	 * Hover maps to the base's over texture.
	 */
	public void setHoverTexture(int overTexture)
	{
		if(!selected) super.setOverTexture(overTexture);
		this.overTextureSave = overTexture;
	}

	public void setDownTexture(int downTexture)
	{
		if(!selected) super.setDownTexture(downTexture);
		this.downTextureSave = downTexture;
	}
	
	public void setBackTexture(int backTexture)
	{
		if(!selected) super.setBackTexture(backTexture);
		this.backTextureSave = backTexture;
	}
	
	public void setTextureSelected(int texture)
	{
		this.textureSelected = texture;
	}
	
	public int getTextureSelected()
	{
		return textureSelected;
	}
	
	public void setOverTextureSelected(int overTexture)
	{
		this.overTextureSelected = overTexture;
	}
	
	public int getOverTextureSelected()
	{
		return overTextureSelected;
	}

	public void setDownTextureSelected(int downTexture)
	{
		this.downTextureSelected = downTexture;
	}
	
	public int getDownTextureSelected()
	{
		return downTextureSelected;
	}
	
	public void setBackTextureSelected(int texture)
	{
		this.backTextureSelected = texture;
	}
	
	public int getBackTextureSelected()
	{
		return backTextureSelected;
	}


}
