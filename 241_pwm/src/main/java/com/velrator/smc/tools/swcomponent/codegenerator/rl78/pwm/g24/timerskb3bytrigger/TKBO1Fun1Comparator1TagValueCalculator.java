/*
 * Supplies the function 1, comparator 1 enable constant name for a generated tag. It takes the
 * level-0 channel of the tag's peer allocatable as the unit number and looks up
 * "TKBO1Fun1Comparator1" in that allocatable's option source. It then returns a constant chosen by
 * unit, or an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO1Fun1Comparator1TagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Constructor for TKBO1Fun1Comparator1TagValueCalculator.
     */
    public TKBO1Fun1Comparator1TagValueCalculator() {
        super();
    }

    @Override
    public String getValue() {
        String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String value = "";
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optInputSource = optionSource.getOption("TKBO1Fun1Comparator1");

        // Only whether the option exists matters; its value is never read, and a missing option
        // leaves the result as "".
        if (optInputSource != null) {
            // Bit5 for KB0, Bit4 for the other units
            if (unit.equals("0")) {
                value = "_0020_KB3_FUNCTION1_COMP1_ENABLE";
            } else {
                value = "_0010_KB3_FUNCTION1_COMP1_ENABLE";
            }
        }
        return value;
    }
}
