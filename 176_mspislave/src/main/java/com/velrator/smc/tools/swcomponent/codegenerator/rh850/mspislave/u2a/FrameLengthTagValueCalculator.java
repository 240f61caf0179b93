/*
 * Formats the "frame" item of the "length" option as four-digit uppercase hexadecimal for the
 * length tag. It reads the same option and item as FrameLength2TagValueCalculator and differs only
 * in the format string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculates the "length" tag value as a four digit hexadecimal number
 */
public class FrameLengthTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        // The option source is obtained by adapting the tag's allocatable to
        // IAllocatableOptionSource.
        IAllocatableOptionSource source =
                getTag().getPeers().getAllocatalbe().getAdapter(
                                                                                IAllocatableOptionSource.class);
        IOption optFrameLength = source.getOption("length");
        // The cast assumes that this item is a dynamic item whose value Long.valueOf accepts.
        IDynamicItem itemValue = (IDynamicItem) optFrameLength.getItem("frame");

        // Zero padding gives at least four digits, for example 8 becomes "0008" and 300 becomes
        // "012C"; larger values simply grow longer.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
    }

}
