package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

/**
 * This location constraint is meant to be used for conditional layout.
 * 
 */
public class ConditionConstraint extends AbstractLayoutConstraint {

    /**
     * Constructor.
     * 
     * @param type
     * @param figureIndex
     */
    public ConditionConstraint(ElementLocation type, int figureIndex) {
        super(type, figureIndex);
    }

    @Override
    protected boolean typeValid() {
        // Accepts the header, both branches and the hanging anchor. NO_END, YES_END, NORMAL and
        // the loop locations make getLocationType return null.
        if (type.equals(ElementLocation.CONDITION_HEADER) || type.equals(ElementLocation.NO)
                || type.equals(ElementLocation.YES) || type.equals(ElementLocation.HANGING_ANCHOR)) {
            return true;
        }
        else {
            return false;
        }
    }

}
