/*
 * Turns the prescaler selection computed by the RLIN3 baudrate calculator into a macro name for
 * generated code. It uses the same lookup as the other RLIN3 tag calculators: the tag's peers,
 * then the allocatable, the "baudrateSetting" option, the "input" item, and finally that item's
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22Rlin3LPRSTagCalc extends AbstractTagValueCalculator {

    /**
     * The macro joins the register value shifted left by one with the division ratio 2^value; for
     * 3, 2^3 gives 8 and 3<<1 gives 0x06, so the result is "_06_RLIN3_PRESCALER_CLOCK_SELECT_8".
     */
    private String getTagValue(int intValue) {
        int divideValue = (int) Math.pow(2, intValue);
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue << 1);
        return "_" + hexValue + "_RLIN3_PRESCALER_CLOCK_SELECT_" + divideValue;
    }

    public String getValue() {
        IAllocatableOptionSource source
        = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getLPRS());
    }
}
