/*
 * Anchor with an 8 by 8 box at (213, 6) and offset (216, 10). It accepts multiple connections and
 * has no option id.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class InputDiagramAnchorModel extends AnchorModel
{
    private int offsetx = 216;
    private int offsety = 10;
    
    private String anchorTypeString="InputDiagramAnchorModel";
    
    /**
     * Hides the base flag, which is false; the overridden isMultipleConnectionAllowed returns this
     * true value, while isSingleConnentionUseAllowed keeps the inherited true.
     */
    private boolean multipleConnectionAllowed=true;
    
    /**
     * Empty id, like the base default, so no option service is linked.
     */
    protected String correspondingOptionServiceIDString="";
    
    public InputDiagramAnchorModel()
    {
        
    }
    
    public InputDiagramAnchorModel(String number)
    {
        super(number);
    }
    
    public Rectangle getConstraint()
    {
        return new Rectangle(213, 6, 8, 8);
    }

    public int getOffsetx()
    {
        return offsetx;
    }

    public void setOffsetx(int offsetx)
    {
        this.offsetx = offsetx;
    }

    public int getOffsety()
    {
        return offsety;
    }

    public void setOffsety(int offsety)
    {
        this.offsety = offsety;
    }

    public String getAnchorTypeString() {
        return anchorTypeString;
    }

    public boolean isMultipleConnectionAllowed() {
        return multipleConnectionAllowed;
    }

    public String getCorrespondingOptionServiceIDString() {
        return correspondingOptionServiceIDString;
    }
}
