/*
 * Reset input anchor of a flip-flop, drawn as an 8 by 8 box at (26, 52) and linked to option id
 * "resetsource".
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class FlipFlopResetAnchorModel extends AnchorModel
{
    /**
     * Offset (30, 57) lies inside the box, which spans x 26 to 34 and y 52 to 60; these fields
     * hide AnchorModel's copies.
     */
    private int offsetx = 30;
    private int offsety = 57;
    
    private String anchorTypeString="FlipFlopResetAnchorModel";
    
    protected String correspondingOptionServiceIDString="resetsource";
    
    public FlipFlopResetAnchorModel()
    {
        
    }
    
    public FlipFlopResetAnchorModel(String number)
    {
        super(number);
    }
    
    public Rectangle getConstraint()
    {
        return new Rectangle(26, 52, 8, 8);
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

    public String getCorrespondingOptionServiceIDString() 
    {
        return correspondingOptionServiceIDString;
    }
}
