/*
 * Formats the text of the TRJPulseWidthText item, under the TRJPulseWidth option, as four
 * uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TRJ pulse width value
 *
 *
 */
public class F22TRJTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {

        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optTrjPulseWidth = source.getOption("TRJPulseWidth");
        IDynamicItem itemTrjPulseWidth = (IDynamicItem) optTrjPulseWidth.getItem("TRJPulseWidthText");

        // Long.valueOf parses decimal text, so "1000" becomes "03E8". Non-numeric text throws
        // NumberFormatException, and values above 0xFFFF print more than four digits because %04X
        // only pads.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTrjPulseWidth.getValue()));
    }
}
