/*
 * Layout constraint for blocks inside a loop structure; it keeps the base class's location type
 * and figure index and decides which location types count as valid.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

/**
 * This location constraint is meant to be used for special locations.
 * 
 */
public class LoopConstraint extends AbstractLayoutConstraint {

    public LoopConstraint(ElementLocation type, int figureIndex) {
        super(type, figureIndex);
    }

    @Override
    protected boolean typeValid() {
        // Any other type, such as NORMAL or CONDITION_HEADER, makes getLocationType return null.
        if (type.equals(ElementLocation.LOOP_HEADER) || type.equals(ElementLocation.DO)
                || type.equals(ElementLocation.LOOP_CONDITION) || type.equals(ElementLocation.NO)
                || type.equals(ElementLocation.YES) || type.equals(ElementLocation.HANGING_ANCHOR)) {
            return true;
        }
        else {
            return false;
        }

    }

}
