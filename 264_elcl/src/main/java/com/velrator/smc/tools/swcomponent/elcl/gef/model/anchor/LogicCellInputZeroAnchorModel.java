/*
 * First data input anchor of a logic cell, with an 8 by 8 box at (0, 11), offset (3, 15) and
 * option id "input0source". SelectorModel creates one and renames it from the device number.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class LogicCellInputZeroAnchorModel extends AnchorModel
{
    private int offsetx = 3;
    private int offsety = 15;
    
    private String anchorTypeString="LogicCellInputZeroAnchorModel";
    
    /**
     * Shares "input0source" with FlipFlopInputAnchorModel and PassThroughInputAnchorModel; it
     * hides the base field and is read only through the getter below.
     */
    protected String correspondingOptionServiceIDString="input0source";
    
    public LogicCellInputZeroAnchorModel()
    {
        
    }
    
    public LogicCellInputZeroAnchorModel(String number)
    {
        super(number);
    }
    
    public Rectangle getConstraint()
    {
        return new Rectangle(0, 11, 8, 8);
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
