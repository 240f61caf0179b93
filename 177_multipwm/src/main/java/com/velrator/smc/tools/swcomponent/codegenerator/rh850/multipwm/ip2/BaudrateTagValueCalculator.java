package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Produces the tag text from the current value of the "Bauevalue" item in the tag's allocatable.
 * The value is written as uppercase hexadecimal with at least two digits.
 */
public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {
    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optIntervalValue = source.getOption("Bauevalue");
	    IDynamicItem itemIntervalValue = (IDynamicItem)optIntervalValue.getItem("Bauevalue");
        // %02X zero-pads to two digits: 10 becomes "0A" and 300 becomes "12C". Locale.ENGLISH
        // keeps the digits ASCII. The item value must be an integer type, or String.format throws
        // IllegalFormatConversionException.
        return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
    }
}
