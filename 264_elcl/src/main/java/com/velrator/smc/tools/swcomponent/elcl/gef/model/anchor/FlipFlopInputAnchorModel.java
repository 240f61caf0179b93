/*
 * Data input anchor of a flip-flop, with an 8 by 8 box at (0, 11) and offset (3, 15) inside it.
 * Its option id "input0source" is also used by LogicCellInputZeroAnchorModel and
 * PassThroughInputAnchorModel.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class FlipFlopInputAnchorModel extends AnchorModel
{
    private int offsetx = 3;
    private int offsety = 15;
    
    private String anchorTypeString="FlipFlopInputAnchorModel";
    
    /**
     * Hides the base field of the same name; only the overriding getter below returns this value.
     */
    protected String correspondingOptionServiceIDString="input0source";
    
    public FlipFlopInputAnchorModel()
    {
        
    }
    
    public FlipFlopInputAnchorModel(String number)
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
