package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

import com.velrator.smc.tools.swcomponent.sms.gef.editpart.IAnchorAngle;

/**
 * This class describes an abstract expression of the layout constraint.
 */
public abstract class AbstractLayoutConstraint implements ILayoutConstraint {

    /**
     * The type of this constraint.
     */
    protected ElementLocation type;

    /**
     * The index in the figure.
     */
    protected int figureIndex;

    /**
     * The angle handler for anchor.
     */
    protected IAnchorAngle angleHandler;

    /**
     * Create constraint associated with the type of location object as origin
     * point, and use figureIndex as an offset on the x axis or y axis.
     * 
     * @param type the origin point for this location
     * @param figureIndex the coordinate index in layout origin
     */
    public AbstractLayoutConstraint(ElementLocation type, int figureIndex) {
        // The type is stored without checking; whether it suits this subclass is decided only when
        // it is read back through getLocationType.
        this.type = type;
        this.figureIndex = figureIndex;
    }

    /**
     * Accepts any location, including one this subclass rejects; getLocationType then returns null
     * for it.
     */
    public void setType(ElementLocation type2) {
        type = type2;

    }

    /**
     * Get the location type of this constraint.
     * 
     * @return the location type of this constraint, if the type is not valid,
     *         return <code> null </code>
     */
    public ElementLocation getLocationType() {
        // Filters by subclass. For example, NORMAL on a ConditionConstraint yields null here, so
        // callers must handle null.
        if (typeValid()) {
            return type;
        }
        return null;
    }

    public void setFigureIndex(int figureIndex) {
        this.figureIndex = figureIndex;

    }

    public int getFigureIndex() {
        return figureIndex;
    }

    public void setAngleHandler(IAnchorAngle angleHandler) {
        this.angleHandler = angleHandler;

    }

    public IAnchorAngle getAngleHander() {
        return angleHandler;
    }

    /**
     * Each subclass lists the locations it accepts. Implementations call type.equals, so type must
     * be non-null when this runs.
     */
    abstract protected boolean typeValid();

}
