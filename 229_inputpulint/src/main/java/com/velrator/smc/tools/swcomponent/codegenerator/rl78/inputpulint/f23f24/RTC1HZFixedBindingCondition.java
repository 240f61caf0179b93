/*
 * Binding condition effective only on a 32-pin RL78F24 device at unit "1", for level-1 channels
 * "6" and "7"; every other combination returns false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class RTC1HZFixedBindingCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        F23F24InputPulInt evtCount = (F23F24InputPulInt) getAllocatalbe();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        String channel = evtCount.getChannel(ChannelLevel.Level1);
        // All three tests must hold before the channel is looked at; unit 1 channel 5 on that
        // device falls to the default and returns false.
        if (evtCount.isDevice("RL78F24") && evtCount.isPinCount(32) && "1".equals(unit)) {
            switch (channel) {
            case "6":
            case "7":
                return true;
            default:
                break;
            } 
        }
        return false;
    }

}
