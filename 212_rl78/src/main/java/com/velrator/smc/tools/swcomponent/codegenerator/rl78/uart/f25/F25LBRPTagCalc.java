/*
 * Produces the tag text for the LBRP value. It goes from the tag to its allocatable and takes the
 * input item of the baudrateSetting option. It then formats the LBRP computed by that item's
 * Rlin3UartBaudrateCalc as upper-case hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25LBRPTagCalc extends AbstractTagValueCalculator {


    protected String getTagValue(int intValue)
    {
        // Pads to at least four digits, with Locale.ENGLISH fixing the digits, so 25 gives 0019
        // and 0x1A2B gives 1A2B; values above 0xFFFF print more than four digits.
        return String.format(Locale.ENGLISH, "%04X", intValue);
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // The cast requires the item's IItemValueCalculator adapter to be an
        // Rlin3UartBaudrateCalc; any other type throws ClassCastException.
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLBRP());
    }

}
