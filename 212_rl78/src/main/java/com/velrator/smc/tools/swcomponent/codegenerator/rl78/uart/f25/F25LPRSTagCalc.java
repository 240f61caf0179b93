/*
 * Turns the LPRS value from the Rlin3UartBaudrateCalc of the baudrateSetting input item into a
 * macro-style name. The name joins two numbers derived from that value: the shifted register bits
 * in hex and the division ratio.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25LPRSTagCalc extends AbstractTagValueCalculator {

    private String getTagValue(int intValue)
    {
        // The division ratio is two to the power of the value: 0 gives 1 and 3 gives 8.
        int divideValue = (int)Math.pow(2.0, intValue);
        // The value is shifted left one bit before hex formatting, so 3 yields 06 and the full
        // result is _06_RLIN3_PRESCALER_CLOCK_SELECT_8.
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue<<1);
        return "_" + hexValue + "_RLIN3_PRESCALER_CLOCK_SELECT_" + divideValue;
    }

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        // Reaches the calculator by the same option and item lookup as the LBRP tag calculators
        // and differs only in calling getLPRS.
        return getTagValue(calculator.getLPRS());
    }

}
