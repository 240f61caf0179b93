/*
 * Anchor with an 8 by 8 box at (0, 6) and offset (4, 10), the box's centre. It keeps the
 * single-connection defaults and has no option id.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor;

import org.eclipse.draw2d.geometry.Rectangle;

public class OutputDiagramAnchorModel extends AnchorModel
{
    private int offsetx = 4;
    private int offsety = 10;
    
    private String anchorTypeString="OutputDiagramAnchorModel";
    
    protected String correspondingOptionServiceIDString="";
    
    public OutputDiagramAnchorModel()
    {
    }
    
    public OutputDiagramAnchorModel(String number)
    {
        super(number);
    }
    
    /**
     * The box spans x 0 to 8 and y 6 to 14, so its left side sits at x 0.
     */
    public Rectangle getConstraint()
    {
        return new Rectangle(0, 6, 8, 8);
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
