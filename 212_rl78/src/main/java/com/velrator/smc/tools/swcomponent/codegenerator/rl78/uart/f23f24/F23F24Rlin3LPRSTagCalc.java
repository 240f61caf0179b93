/*
 * Builds the macro name for the RLIN3 prescaler clock selection tag. It uses the LPRS value of the
 * baud-rate calculator attached to the "input" item of the "baudrateSetting" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24Rlin3LPRSTagCalc extends AbstractTagValueCalculator {
    
    private String getTagValue(int intValue) {
        // The name combines the value shifted left one bit, written in hex, with the division
        // ratio 2^LPRS. For example, LPRS 3 gives divide 8 and 3 << 1 = 6, so the result is
        // "_06_RLIN3_PRESCALER_CLOCK_SELECT_8". LPRS 0 gives "_00_RLIN3_PRESCALER_CLOCK_SELECT_1".
        int divideValue = (int)Math.pow(2, intValue);
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue << 1);
        return "_" + hexValue + "_RLIN3_PRESCALER_CLOCK_SELECT_" + divideValue;
    }

    @Override
    public String getValue() {
    		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    		IOption optBaudrateValue = source.getOption("baudrateSetting");
    		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
    		
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLPRS());
    }
}
