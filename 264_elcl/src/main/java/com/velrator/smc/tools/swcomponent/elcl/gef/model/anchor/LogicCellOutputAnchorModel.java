/*
 * Output anchor of a logic cell, with an 8 by 8 box at (53, 26) and offset (57, 30) at its centre.
 * It allows multiple connections and carries no option id. SelectorModel uses it as the selector's
 * output anchor.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class LogicCellOutputAnchorModel extends AnchorModel
{
    private int offsetx = 57;
    private int offsety = 30;
    
    private String anchorTypeString="LogicCellOutputAnchorModel";
    
    /**
     * True here while the base field stays false; only the overriding isMultipleConnectionAllowed
     * exposes this value.
     */
    private boolean multipleConnectionAllowed=true;
    
    protected String correspondingOptionServiceIDString="";
    
    public LogicCellOutputAnchorModel()
    {
        
    }
    
    public LogicCellOutputAnchorModel(String number)
    {
        super(number);
    }
    
    public Rectangle getConstraint()
    {
        return new Rectangle(53, 26, 8, 8);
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
