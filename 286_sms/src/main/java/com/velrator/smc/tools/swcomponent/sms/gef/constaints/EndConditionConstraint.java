package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

/**
 * This location constraint is meant to be used for special locations.
 * 
 */
public class EndConditionConstraint extends AbstractLayoutConstraint {

    /**
     * Constructor.
     * 
     * @param type
     * @param figureIndex
     */
    public EndConditionConstraint(ElementLocation type, int figureIndex) {
        super(type, figureIndex);
    }

    @Override
    protected boolean typeValid() {
        // Unlike ConditionConstraint, this accepts the NO_END and YES_END branch ends but not
        // HANGING_ANCHOR. Any other location makes getLocationType return null.
        if (type.equals(ElementLocation.CONDITION_HEADER) || type.equals(ElementLocation.NO)
                || type.equals(ElementLocation.YES) || type.equals(ElementLocation.NO_END)
                || type.equals(ElementLocation.YES_END)) {
            return true;
        }
        else {
            return false;
        }

    }

}
