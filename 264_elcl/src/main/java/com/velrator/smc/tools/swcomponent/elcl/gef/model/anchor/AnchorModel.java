/*
 * Base model for a connection point on a diagram device. It holds an offset, a real location,
 * connection rules, a colour flag and the id of a related option service. Subclasses redeclare the
 * offset, type and option id fields with their own values and override the getters, so reads must
 * go through the getters.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import org.eclipse.draw2d.geometry.Rectangle;

public class AnchorModel extends LogicDeviceModel 
{
    /**
     * Default offset of zero; subclasses that redeclare offsetx and offsety hide these, and their
     * setters write the subclass copies.
     */
    protected int offsetx = 0;
    protected int offsety = 0;
    
    protected int realLocationx;
    protected int realLocationy;
    
    
    /**
     * Returned by getAnchorTypeString; subclasses hide it with their own class name.
     */
    protected String anchorTypeString="Anchor";
    
    /**
     * An anchor defaults to a single connection; subclasses that allow several override
     * isMultipleConnectionAllowed, as no setter exists for it here.
     */
    protected boolean singleConnentionUseAllowed=true;
    protected boolean multipleConnectionAllowed=false;
    protected boolean displayAllowed=false;
    
    protected boolean isCurrentColorDefined=false;
    
    /**
     * Empty unless a subclass hides it with its own id.
     */
    protected String correspondingOptionServiceIDString="";
    
    public AnchorModel()
    {
        
    }
    
    /**
     * Stores the given anchor number in the number field inherited from LogicDeviceModel.
     */
    public AnchorModel(String number)
    {
        this.number=number;
    }
    
    /**
     * Base anchors report an empty rectangle at the origin; each subclass returns its own 8 by 8
     * box.
     */
    public Rectangle getConstraint()
    {
        return new Rectangle();
    }

    public int getRealLocationx() {
        return realLocationx;
    }

    public void setRealLocationx(int realLocationx) {
        this.realLocationx = realLocationx;
    }

    public int getRealLocationy() {
        return realLocationy;
    }

    public void setRealLocationy(int realLocationy) {
        this.realLocationy = realLocationy;
    }

    public int getOffsetx() {
        return offsetx;
    }

    public void setOffsetx(int offsetx) {
        this.offsetx = offsetx;
    }

    public int getOffsety() {
        return offsety;
    }

    public void setOffsety(int offsety) {
        this.offsety = offsety;
    }

    public String getAnchorTypeString() 
    {
        return anchorTypeString;
    }

    public boolean isSingleConnentionUseAllowed() 
    {
        return singleConnentionUseAllowed;
    }

    public void setSingleConnentionUseAllowed(boolean singleConnentionUseAllowed) 
    {
        this.singleConnentionUseAllowed = singleConnentionUseAllowed;
    }

    public boolean isMultipleConnectionAllowed() 
    {
        return multipleConnectionAllowed;
    }

    public boolean isDisplayAllowed() 
    {
        return displayAllowed;
    }

    public void setDisplayAllowed(boolean displayAllowed) {
        this.displayAllowed = displayAllowed;
    }

    public String getCorrespondingOptionServiceIDString() 
    {
        return correspondingOptionServiceIDString;
    }

    public boolean isCurrentColorDefined() {
        return isCurrentColorDefined;
    }

    public void setCurrentColorDefined(boolean isCurrentColorDefined) {
        this.isCurrentColorDefined = isCurrentColorDefined;
    }
}
