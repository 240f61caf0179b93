/*
 * Makes an interrupt binding effective only when the allocatable's level-1 channel, halved by
 * integer division, equals the number given as the condition parameter. Each interrupt number
 * therefore covers two adjacent channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.somc.SOMCUtility;

/**
 * The IRQ binding condition.
 * 
 */
public class IRQBindingCondition extends AbstractComplexCondition {

    /**
     * Integer.MIN_VALUE marks a parameter that was null, not a decimal or 0x-prefixed hex number,
     * or too large for an int.
     */
    private int intAtomNum = Integer.MIN_VALUE;
    
    private static final int INT_NUM = 2;
       
    
    
    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.
     * AbstractComplexCondition#parseParameter(java.lang.String)
     */
    @Override
    protected void parseParameter(String parameter) {
        super.parseParameter(parameter);
        intAtomNum = SOMCUtility.convertToInt(parameter, Integer.MIN_VALUE);
    }


    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.
     * AbstractBindingCondition#calculateEffective()
     */
    protected boolean calculateEffective() {
        if (intAtomNum == Integer.MIN_VALUE) {
            return false;
        }

        String channel = getAllocatalbe().getChannel(ChannelLevel.Level1);
        int channelInt = SOMCUtility.convertToInt(channel, Integer.MIN_VALUE);
        if (channelInt == Integer.MIN_VALUE) {
            return false;
        }

        // Channels 4 and 5 both give 2, so the parameter "2" or "0x2" matches either channel.
        if ((channelInt / INT_NUM) == intAtomNum) {
            return true;
        }

        return false;
    }

}
