/*
 * Supplies the function 1, comparator 2 enable constant name for a generated tag. It reads the
 * level-0 channel of the tag's peer allocatable as the unit number and checks the option source
 * for "TKBO1Fun1Comparator2". It returns a unit-dependent constant, or an empty string when that
 * option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO1Fun1Comparator2TagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Constructor for TKBO1Fun1Comparator2TagValueCalculator.
     */
    public TKBO1Fun1Comparator2TagValueCalculator() {
        super();
    }

    @Override
    public String getValue() {
        String unitNo = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String value = "";
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optInputSource = optionSource.getOption("TKBO1Fun1Comparator2");

        // Presence of the option is the only condition; the option object itself is not consulted
        // further.
        if (optInputSource != null) {
            // Bit6 for KB0, Bit5 for the other units
            if (unitNo.equals("0")) {
                value = "_0040_KB3_FUNCTION1_COMP2_ENABLE";
            } else {
                value = "_0020_KB3_FUNCTION1_COMP2_ENABLE";
            }
        }
        return value;
    }
}
