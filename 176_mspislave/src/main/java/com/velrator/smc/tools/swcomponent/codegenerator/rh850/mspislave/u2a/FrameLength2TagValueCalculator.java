/*
 * Formats the "frame" item of the "length" option as a plain decimal tag value. It reads the same
 * option and item that FrameLengthTagValueCalculator reads, so the two tags show one number in two
 * forms.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the "length" tag value as a decimal number
 */
public class FrameLength2TagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        // The option source is obtained by adapting the tag's allocatable to
        // IAllocatableOptionSource.
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(
                                                                                IAllocatableOptionSource.class);
        IOption optFrameLength = source.getOption("length");
        // The cast assumes that the "frame" item under "length" is a dynamic item with a numeric
        // value.
        IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");

        // "%d" prints the number without padding, so 26 stays "26" where the hexadecimal variant
        // would give "001A".
        return String.format(Locale.ENGLISH, "%d", Long.valueOf(itemValue.getValue()));
    }

}
