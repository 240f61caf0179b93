/*
 * Clock input anchor of a flip-flop, placed by an 8 by 8 box at (0, 41) with offset (3, 45) and
 * linked to option id "clocksource". Its geometry matches LogicCellInputOneAnchorModel.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class FlipFlopClockAnchorModel extends AnchorModel
{
    /**
     * These fields hide AnchorModel's, so only the overriding getters and setters below see these
     * values.
     */
    private int offsetx = 3;
    private int offsety = 45;
    
    private String anchorTypeString="FlipFlopClockAnchorModel";
    
    protected String correspondingOptionServiceIDString="clocksource";
    
    public FlipFlopClockAnchorModel()
    {
        
    }
    
    public FlipFlopClockAnchorModel(String number)
    {
        super(number);
    }
    
    public Rectangle getConstraint()
    {
        return new Rectangle(0, 41, 8, 8);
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
