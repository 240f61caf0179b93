/*
 * Selector input anchor with an 8 by 8 box at (26, 0), offset (30, 3) and option id
 * "selectorsource". SelectorModel creates one and renames it by type.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class SelectorAnchorModel extends AnchorModel
{
    private int offsetx = 30;
    private int offsety = 3;
    
    private String anchorTypeString="SelectorAnchorModel";
    
    protected String correspondingOptionServiceIDString="selectorsource";
    
    public SelectorAnchorModel()
    {
        
    }
    
    public SelectorAnchorModel(String number)
    {
        super(number);
    }
    
    /**
     * Same box as FlipFlopSetAnchorModel, spanning x 26 to 34 and y 0 to 8.
     */
    public Rectangle getConstraint()
    {
        return new Rectangle(26, 0, 8, 8);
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

    public String getCorrespondingOptionServiceIDString() {
        return correspondingOptionServiceIDString;
    }
}
