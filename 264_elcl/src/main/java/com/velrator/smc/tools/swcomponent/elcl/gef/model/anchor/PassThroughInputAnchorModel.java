/*
 * Single input anchor drawn as an 8 by 8 box at (0, 26) with offset (3, 30), linked to option id
 * "input0source".
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class PassThroughInputAnchorModel extends AnchorModel
{
    private int offsetx = 3;
    private int offsety = 30;
    
    private String anchorTypeString="PassThroughInputAnchorModel";
    
    protected String correspondingOptionServiceIDString="input0source";
    
    public PassThroughInputAnchorModel()
    {
    }
    
    public PassThroughInputAnchorModel(String number)
    {
        super(number);
    }
    
    /**
     * The box spans y 26 to 34, midway between the logic cell input boxes at y 11 and y 41.
     */
    public Rectangle getConstraint()
    {
        return new Rectangle(0, 26, 8, 8);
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
