/*
 * Reads the same option and item as TDRTagValueCalculator and formats them the same way, so both
 * tags always produce an identical four-digit uppercase hexadecimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRJ0TagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue =  source.getOption("IntervalValue16bits");
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueText16bits");
        // For example, "49999" becomes "C34F", and "5" becomes "0005".
        return String.format(Locale.ENGLISH,"%04X",Long.valueOf(itemIntervalValue.getValue()));
    }
}
