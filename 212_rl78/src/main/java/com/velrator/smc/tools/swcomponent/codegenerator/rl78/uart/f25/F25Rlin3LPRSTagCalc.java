/*
 * Builds the RLIN3 prescaler macro name from the LPRS value of the Rlin3UartBaudrateCalc attached
 * to the baudrateSetting input item. The hex register bits and the division ratio are both derived
 * from that one value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25Rlin3LPRSTagCalc extends AbstractTagValueCalculator {

    private String getTagValue(int intValue)
    {
        // The ratio doubles per step: a value of 2 gives 4 and 0 gives 1.
        int divideValue = (int)Math.pow(2.0, intValue);
        // Shifting left by one places the value one bit up, so 2 becomes 4, formatted as 04, and
        // the result is _04_RLIN3_PRESCALER_CLOCK_SELECT_4.
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue<<1);
        return "_" + hexValue + "_RLIN3_PRESCALER_CLOCK_SELECT_" + divideValue;
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        // The lookup chain is the same as in the LBRP calculators; only the getLPRS call differs.
        return getTagValue(calculator.getLPRS());
    }

}
