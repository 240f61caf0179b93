/*
 * Binding condition effective only on RL78F23 at unit "1" for channels "1" and "3". Those cases
 * are a subset of where NormalCK23DivisionBdingCondition is false; unit 1 channels 0 and 2 satisfy
 * neither.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class SpecialCK23DivisionBdingCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        F23F24InputPulInt evtCount = (F23F24InputPulInt) getAllocatalbe();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        String channel = evtCount.getChannel(ChannelLevel.Level1);
        if (evtCount.isDevice("RL78F23") && "1".equals(unit)) {
            switch (channel) {
            case "1":
            case "3":
                return true;
            default:
                break;
            } 
        }
        return false;
    }
}
