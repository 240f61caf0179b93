/*
 * Builds the baud-rate register tag value as four hex digits, from the "input" dynamic item of the
 * allocatable's "baudrateSetting" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15UARTBaudrateTagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // The divisor value is shifted left by 9 bits. For example, 51 becomes 26112, written
        // "6600". Values above 127 give more than four hex digits.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }
}
