/*
 * Produces a tag value from the Bauevalue item of the tag's allocatable, written as uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator
{

    /**
     * calculate Tag value
     *
     */
    public String getValue()
    {
        IAllocatableOptionSource optSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        IOption optIntervalValue = optSource.getOption(IP1Constants.OPTION_BAUEVALUE);
        IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP1Constants.ITEM_BAUEVALUE);
        // %02X pads to at least two digits: 10 gives 0A, 255 gives FF and 256 gives 100. The
        // item's value must be an integer type such as Integer or Long, or format throws
        // IllegalFormatConversionException.
        String result = String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());

        return result;
    }

}
