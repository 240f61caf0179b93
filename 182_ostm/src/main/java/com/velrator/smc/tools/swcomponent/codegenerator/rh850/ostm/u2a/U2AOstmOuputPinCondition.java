/*
 * Makes the output pin binding effective only for U2A channels 8 and 9; every other channel,
 * including 0, yields false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 * U2AOstmOuputPinCondition class.
 */
public class U2AOstmOuputPinCondition extends AbstractComplexCondition {

    protected boolean calculateEffective() {

        // A null channel would throw NullPointerException here.
        String ostmChan = getAllocatalbe().getChannel(ChannelLevel.Level0);
        if (!ostmChan.equals(U2AOSTMConstants.OSTM_CHANNEL8) && !ostmChan.equals(U2AOSTMConstants.OSTM_CHANNEL9)) {
            return false;
        } else {
            return true;
        }
    }

}
