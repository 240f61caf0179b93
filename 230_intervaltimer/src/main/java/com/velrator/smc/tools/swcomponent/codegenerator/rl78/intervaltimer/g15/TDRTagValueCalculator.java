/*
 * Formats the 'intervalValueText16bits' item of the 'IntervalValue16bits' option as hex for a
 * code-generation tag, reading it through the option source adapted from the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
        .getAdapter(IAllocatableOptionSource.class);
        IOption isAltH8AsOutputDevice = optionSource.getOption("IntervalValue16bits");
        IDynamicItem itemIsAltH8AsOutputDevice = (IDynamicItem) isAltH8AsOutputDevice.getItem("intervalValueText16bits");
        // %04X pads to four digits, so 1000 becomes "03E8", and values above 65535 print more
        // digits. Text that is not a decimal long makes Long.valueOf throw NumberFormatException.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIsAltH8AsOutputDevice.getValue()));
    }

}
