/*
 * Binding condition that holds when the allocatable's level-1 channel number, halved, equals the
 * number given as the condition parameter. Integer.MIN_VALUE marks an absent or unparsable number
 * on either side and makes the condition false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.SOMPUtility;

public class IRQBindingCondition extends AbstractComplexCondition {

    private int intAtomNum;

    public IRQBindingCondition() {

        super();

        // Stays MIN_VALUE until parseParameter receives a decimal or hex number.
        intAtomNum = Integer.MIN_VALUE;
    }

    @Override
    protected void parseParameter(String parameter) {

        super.parseParameter(parameter);

        intAtomNum = SOMPUtility.convertToInt(parameter, Integer.MIN_VALUE);
    }

    @Override
    protected boolean calculateEffective() {

        if (intAtomNum == Integer.MIN_VALUE) {
            return false;
        }

        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        int channelInt = SOMPUtility.convertToInt(channel, Integer.MIN_VALUE);
        if (channelInt == Integer.MIN_VALUE) {
            return false;
        }

        // two channels share one interrupt
        if (channelInt / 2 == intAtomNum) {
            return true;
        }

        return false;
    }

}
