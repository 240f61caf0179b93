/*
 * Formats the LBRP value of the RLIN3 baud-rate calculator as a hex tag value. The calculator is
 * found through the input item of the allocatable's baudrateSetting option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25Rlin3LBRPTagCalc extends AbstractTagValueCalculator {


    protected String getTagValue(int intValue)
    {
        // Upper-case hex padded to four digits under Locale.ENGLISH, so 300 gives 012C; a value of
        // 0x10000 or more gives a longer string.
        return String.format(Locale.ENGLISH, "%04X", intValue);
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // The item's calculator adapter must be an Rlin3UartBaudrateCalc, or the cast throws
        // ClassCastException before any formatting.
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLBRP());
    }

}
