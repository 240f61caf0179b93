package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Produces the tag text from the current value of the "IntervalValue" item in the tag's
 * allocatable. The value is written as uppercase hexadecimal padded to four digits.
 */
public class CDRTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("IntervalValue");
	    IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("IntervalValue");
        // %04X zero-pads to four digits, so 1000 becomes "03E8" and 70000 becomes "11170". The
        // item value must be an integer type for %X to accept it.
        return String.format(Locale.ENGLISH, "%04X", itemIntervalValue.getValue());
    }
}
