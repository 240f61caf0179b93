/*
 * Formats the "frame" item of the "framecount" option as the frame count tag value. The tag's
 * allocatable is adapted to an option source, the item value goes through Long.valueOf, and the
 * result is printed as zero-padded uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the frame count tag value as a four digit hexadecimal number
 */
public class FrameCountTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        // The option source is obtained by adapting the tag's allocatable, so this calculator
        // depends on that allocatable supporting IAllocatableOptionSource.
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(
                                                                                IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("framecount");
        // The cast assumes that the "frame" item of this option is a dynamic item whose value is
        // numeric.
        IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("frame");

        // "%04X" pads to at least four uppercase digits, so 26 becomes "001A"; 70000 needs five
        // digits and prints as "11170". Locale.ENGLISH keeps the output independent of the default
        // locale.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
    }

}
