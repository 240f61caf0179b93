/*
 * Makes its binding effective only for Level1 channels "1" and "3", the same channels for which
 * G22ExtEvtCount leaves ModeSetting and the CK2 and CK3 clocks unmasked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

/**
 *
 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition
 */
public class Support8BitCondition extends AbstractComplexCondition {

    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */
    @Override
    protected boolean calculateEffective() {
        String channel = this.getAllocatalbe().getChannel(ChannelLevel.Level1);
        // Matching is on exact strings, so "01" gives false, and a null channel throws
        // NullPointerException.
        if(channel.equals("1")||channel.equals("3")){
            return true;
        }
        return false;
    }
}
