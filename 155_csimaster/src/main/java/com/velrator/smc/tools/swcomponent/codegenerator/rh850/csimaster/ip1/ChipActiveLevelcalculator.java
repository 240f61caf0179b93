/*
 * Builds the chip-select active-level expression for generated code by OR-ing one macro per
 * enabled chip-select child. Each macro is the low or high variant, chosen by that child's
 * activelevel option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Class ChipActiveLevelcalculator.
 *
 */
public class ChipActiveLevelcalculator extends AbstractTagValueCalculator {

    public String getValue() {

        // Get the allocatable whose children are the chip selects
        Allocatable allocator = this.getTag().getPeers().getAllocatalbe();

        String result = "";
        for (Allocatable item : allocator.getChildren()) {
            // Every child must be an AbstractCsiChip, or the cast throws.
            AbstractCsiChip child = (AbstractCsiChip) item;
            if (!child.getEnable()) {
                continue;
            }
            String channelString = child.getChannel(ChannelLevel.Level1);
            IAllocatableOptionSource options = child.getAdapter(IAllocatableOptionSource.class);
            if (options.getOption("activelevel").isActive("activelowItem")) {
                result = result + " | _CSIH_CHIPSELECT" + channelString + "_ACTIVE_LOW";
            } else {
                result = result + " | _CSIH_CHIPSELECT" + channelString + "_ACTIVE_HIGH";
            }
        }

        if (result.isEmpty()) {
            result = "Disable";
        } else {
            // Drops the leading " | " (three characters). With chip 0 set low and chip 2 set high
            // this yields _CSIH_CHIPSELECT0_ACTIVE_LOW | _CSIH_CHIPSELECT2_ACTIVE_HIGH. With no
            // enabled child the value is Disable.
            result = result.substring(3);
        }
        return result;
    }
}
