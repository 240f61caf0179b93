/*
 * Binding condition that is effective everywhere except on RL78F23 devices with level-0 unit "1",
 * where it turns false; a null unit counts as not "1". It is the inverse of that device-and-unit
 * test.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;

public class NormalCK23DivisionBdingCondition extends AbstractComplexCondition {

    @Override
    protected boolean calculateEffective() {
        F23F24InputPulInt evtCount = (F23F24InputPulInt) getAllocatalbe();
        String unit = evtCount.getChannel(ChannelLevel.Level0);
        if (evtCount.isDevice("RL78F23") && "1".equals(unit)) {
            return false;
        } else {
            return true;
        }

    }
}
