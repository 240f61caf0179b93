/*
 * Binding condition effective on RL78F23 at unit "0" for the four level-1 channels "0" through
 * "3"; any other unit, channel or device yields false, e.g. unit 0 channel 4 reaches the default
 * branch and the final return false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class TInmFixedBindingCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        F23F24InputPulInt evtCount = (F23F24InputPulInt) getAllocatalbe();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        String channel = evtCount.getChannel(ChannelLevel.Level1);
        if (evtCount.isDevice("RL78F23") && "0".equals(unit)) {
            switch (channel) {
            case "0":
            case "1":
            case "2":
            case "3":
                return true;
            default:
                break;
            } 
        }
        return false;
    }
}
