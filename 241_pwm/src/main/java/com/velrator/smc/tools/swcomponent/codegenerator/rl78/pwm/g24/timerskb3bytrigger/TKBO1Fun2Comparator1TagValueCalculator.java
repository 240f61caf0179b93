/*
 * Supplies the function 2, comparator 1 enable constant name for a generated tag. The unit number
 * is the level-0 channel of the tag's peer allocatable, and the "TKBO1Fun2Comparator1" option is
 * looked up in its option source. The method returns a constant picked by unit, or an empty string
 * without that option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TKBO1Fun2Comparator1TagValueCalculator extends AbstractTagValueCalculator {

    /**
     * Constructor for TKBO1Fun2Comparator1TagValueCalculator.
     */
    public TKBO1Fun2Comparator1TagValueCalculator() {
        super();
    }

    @Override
    public String getValue() {
        String unitNo = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
        String value = "";
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optInputSource = optionSource.getOption("TKBO1Fun2Comparator1");

        // The result stays "" unless the option exists; the option's setting is not inspected.
        if (optInputSource != null) {
            // BIT12 for KB0, Bit11 for the other units
            if (unitNo.equals("0")) {
                value = "_1000_KB3_FUNCTION2_COMP1_ENABLE";
            } else {
                value = "_0800_KB3_FUNCTION2_COMP1_ENABLE";
            }
        }
        return value;
    }
}
