/*
 * Emits the UARTA baud register value taken from the "input" item of "baudrateSetting" as
 * uppercase hex of at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22UartaBaudrateTagCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
    	IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

        // For example, 255 becomes "FF" and 2 becomes "02". Values above 255 produce more digits.
        return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
    }

}
