package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

import com.velrator.smc.tools.swcomponent.sms.gef.editpart.IAnchorAngle;

/**
 * This class describes an object which associates with the layout requirement of
 * element. This constraint relates to the in/out anchor of the element, and
 * convert the requirement to the point coordinate system.
 * 
 */
public interface ILayoutConstraint {

    /**
     * Set the type of this constraint.
     * 
     * @param location the location type of this constraint
     */
    public void setType(ElementLocation location);

    /**
     * Get the location type of this constraint.
     * 
     * @return the location type of this constraint
     */
    public ElementLocation getLocationType();

    /**
     * Set the figure index about the associated location object.
     * 
     * @param index figure index, for <code> NORMAL </code> type, it represents
     *            x axis ratio, for the rest type, it represents y axis ratio.
     */
    public void setFigureIndex(int index);

    /**
     * Get the figure index of current location object.
     */
    public int getFigureIndex();

    /**
     * Set the angle handler for in/out anchor connection helper.
     * @param helper the angle handler
     */
    public void setAngleHandler(IAnchorAngle helper);

    /**
     * Get the angle handler of the anchor connection helper
     */
    public IAnchorAngle getAngleHander();
}
