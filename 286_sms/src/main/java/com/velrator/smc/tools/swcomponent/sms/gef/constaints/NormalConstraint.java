package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

/**
 * This class describes an constraint meant to be used for a normal connection
 * mechanism.
 * 
 */
public class NormalConstraint extends AbstractLayoutConstraint {

    public NormalConstraint(ElementLocation type, int figureIndex) {
        super(type, figureIndex);
    }

    @Override
    protected boolean typeValid() {
        // Only NORMAL is accepted, so every other location makes getLocationType return null.
        if (type.equals(ElementLocation.NORMAL)) {
            return true;
        }
        else {
            return false;
        }
    }
}
