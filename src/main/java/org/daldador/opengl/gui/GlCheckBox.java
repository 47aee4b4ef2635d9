/*
 * Builds a check box by pairing a state component, which must implement Selectable, with a data
 * component placed to its right, often a GlLabel. Because ownRegion is true, GlContainer does not
 * forward input to the children; the on* hooks forward each event to both children instead. The
 * children get ownerOwnRegion set, so they accept press, release and click events without their
 * own region test. Size always comes from the children through pack(), and update() lays them out;
 * setLocation and the component setters run both. A click toggles the selection, pushes it to the
 * children and notifies the single change listener.
 */
package org.daldador.opengl.gui;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public abstract class GlCheckBox extends GlContainer implements Selectable
{	
    public static int STYLE_1 = 1;
	public static int STYLE_2 = 2;
	public static int STYLE_3 = 3;
	public static int STYLE_4 = 4;
	public static int STYLE_5 = 5;
    
    protected static String DEFAULT_DIR = "/org/daldador/opengl/gui/checkbox";
    
    protected GlComponent stateComponent = null;
    protected GlComponent dataComponent = null;
    private boolean isSelected = false;
    
    /**
     * Horizontal gap in pixels between the state component's right edge and the data component's
     * left edge, used by both pack() and update().
     */
    protected int offset = 4;
    
    /**
     * Throws before storing anything if stateComponent is not Selectable, because setSelected
     * casts it without checking.
     */
    public GlCheckBox(GlComponent stateComponent, GlComponent dataComponent)
    {
        ownRegion = true;
        
        if(!(stateComponent instanceof Selectable)) throw new RuntimeException("GlCheckBox : stateComponent must implements Selectable interface.");
        this.stateComponent = stateComponent;
        this.dataComponent = dataComponent;
        // The checkbox hands these children every event itself, so they must not filter press,
        // release and click by their own region.
        stateComponent.ownerOwnRegion = true;
        dataComponent.ownerOwnRegion = true;
        addComponent(stateComponent);
        addComponent(dataComponent);
        pack();
    }
    
    /**
     * Code 0 is sent by a child GlLabel whose text changed, so the check box re-measures both
     * children and resizes itself.
     */
    public void notifyEvent(int event)
    {
        switch(event)
        {
            // 0 : a child component changed its size
            case 0:
            {
                pack();
                break;
            }
        }
    }
    
    /**
     * The state component's top-left is the check box's location, and the data component is
     * centred vertically on the state component. For location (100,200), a 16x16 state component
     * and a 60-wide data component, the data centre is (100+4+16+30, 200-8) = (150,192), so its
     * left edge sits at x=120.
     */
    private void update()
    {
        stateComponent.setLocation(getLocation());
        dataComponent.setCenter(getLocation().x + offset + stateComponent.getSize().width + dataComponent.getSize().width/2,
                getLocation().y - stateComponent.getSize().height/2);
    }
    
    public void setEnable(boolean enable)
    {
        super.setEnable(enable);
        stateComponent.setEnable(enable);
        dataComponent.setEnable(enable);
    }
	
    public void setVisible(boolean visible)
	{
		super.setVisible(visible);
		stateComponent.setVisible(visible);
		dataComponent.setVisible(visible);
	}
    
    /**
     * Packs before update() so the layout uses fresh child sizes.
     */
    public void setLocation(Point location)
    {
        super.setLocation(location);
        pack();
		update();
    }
    
    public void setLocation(int x, int y)
    {
        setLocation(new Point(x,y));
    }
	
    public void setSize(int width, int height)
    {
        setSize(new Dimension(width, height));
    }
	
	/**
	 * Ignores the requested size; the size always follows the children.
	 */
	public void setSize(Dimension size)
	{
		pack();
	}
    
    /**
     * For a 16x16 state component and a 60x12 data component, with offset 4, the size becomes
     * 80x16. super.setSize avoids the overriding setSize, which would call pack() again.
     */
    public void pack()
    {
        stateComponent.pack();
        dataComponent.pack();
        int width = stateComponent.getSize().width + dataComponent.getSize().width + offset;
        int height = Math.max(stateComponent.getSize().height, dataComponent.getSize().height);
        super.setSize(new Dimension(width, height));
    }
    
    /**
     * Holds one listener only; each addChangeListener replaces the previous one.
     */
    ChangeListener changeListener = null;
    public void addChangeListener(ChangeListener listener)
    {
        changeListener = listener;
    }
    public ChangeListener getChangeListener()
    {
        return changeListener;
    }
    
    /***********************************************Input*************************************************/
    protected void onKeyTyped(KeyEvent ke)
    {
        // Children act on key events only while their own mouseHover flag is set.
        stateComponent.keyTyped(ke);
        dataComponent.keyTyped(ke);
    }
	
	protected void onKeyPressed(KeyEvent ke) 
	{
        stateComponent.keyPressed(ke);
        dataComponent.keyPressed(ke);
	}
	
	protected void onKeyReleased(KeyEvent ke)
	{
		stateComponent.keyReleased(ke);
        dataComponent.keyReleased(ke);
	}
    
	/**
	 * Toggles the selection before forwarding the click, so the children already see the new state
	 * when they handle it.
	 */
	protected void onMouseClicked(MouseEvent me)
	{
        setSelected(!isSelected());
        stateComponent.mouseClicked(me);
        dataComponent.mouseClicked(me);
	}
	
	protected void onMouseEntered(MouseEvent me) 
	{
		stateComponent.mouseEntered(me);
        dataComponent.mouseEntered(me);
	}
	
	protected void onMouseExited(MouseEvent me) 
	{
		stateComponent.mouseExited(me);
        dataComponent.mouseExited(me);
	}
	
	protected void onMousePressed(MouseEvent me)
	{
		stateComponent.mousePressed(me);
        dataComponent.mousePressed(me);
	}
	
	protected void onMouseReleased(MouseEvent me) 
	{
		stateComponent.mouseReleased(me);
        dataComponent.mouseReleased(me);
	}
    
    protected void onMouseMoved(MouseEvent me)
	{
		stateComponent.mouseMoved(me);
        dataComponent.mouseMoved(me);
	}
	
	protected void onMouseDragged(MouseEvent me) 
	{
		stateComponent.mouseDragged(me);
        dataComponent.mouseDragged(me);
	}
    /***********************************************Input*************************************************/

    /************************************************Selectable*******************************************/
    public boolean isSelected()
    {
        return isSelected;
    }
    /**
     * Always notifies the listener, even when the value does not change. The ChangeEvent's source
     * is the check box, not the clicked child.
     */
    public void setSelected(boolean selected)
    {
        isSelected = selected;
        ((Selectable)stateComponent).setSelected(selected);
        if(dataComponent instanceof Selectable) ((Selectable)dataComponent).setSelected(selected);
        if(getChangeListener() != null) getChangeListener().stateChanged(new ChangeEvent(this));
    }
    /************************************************Selectable*******************************************/
    
    /**************************************************Component Getters********************************************/
    public void setStateComponent(GlComponent stateComponent)
    {
        // Uses the same Selectable rule as the constructor. The old component loses its owner, and
        // the new one is laid out and the size re-derived.
        if(!(stateComponent instanceof Selectable)) throw new RuntimeException("GlCheckBox.setStateComponent : stateComponent must implements Selectable interface.");
        removeComponent(this.stateComponent);
        this.stateComponent = stateComponent;
        stateComponent.ownerOwnRegion = true;
        addComponent(stateComponent);
        update();
        pack();
    }
    public GlComponent getStateComponent()
    {
        return stateComponent;
    }
    
    /**
     * The replacement need not be Selectable; setSelected checks the data component with
     * instanceof before casting.
     */
    public void setDataComponent(GlComponent comp)
    {
        removeComponent(dataComponent);
        dataComponent = comp;
        comp.ownerOwnRegion = true;
        addComponent(comp);
        update();
        pack();
    }
    public GlComponent getDataComponent()
    {
        return dataComponent;
    }
    
    public void setText(String text)
    {
        if(dataComponent instanceof GlLabel) ((GlLabel)dataComponent).setText(text);
    }
    /**
     * Returns null whenever the data component is not a GlLabel.
     */
    public String getText()
    {
        if(dataComponent instanceof GlLabel) return ((GlLabel)dataComponent).getText();
        return null;
    }
    /**************************************************Component Getters********************************************/
}
