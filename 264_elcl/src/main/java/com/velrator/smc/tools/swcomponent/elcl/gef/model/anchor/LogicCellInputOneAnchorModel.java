/*
 * Second data input anchor of a logic cell, with an 8 by 8 box at (0, 41), offset (3, 45) and
 * option id "input1source". SelectorModel stores one under key "logiccellinputoneAnchor" and
 * renames it by its type.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class LogicCellInputOneAnchorModel extends AnchorModel
{
    private int offsetx = 3;
    private int offsety = 45;
    
    private String anchorTypeString="LogicCellInputOneAnchorModel";
    
    protected String correspondingOptionServiceIDString="input1source";
    
    public LogicCellInputOneAnchorModel()
    {
        
    }
    
    public LogicCellInputOneAnchorModel(String number)
    {
        super(number);
    }
    
    /**
     * Same box as FlipFlopClockAnchorModel, 30 units below the input-zero box at (0, 11).
     */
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
