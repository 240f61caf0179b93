/*
 * Turns the sampling-count value computed by the RLIN3 baudrate calculator into a macro name for
 * generated code. It reads the calculator from the "input" item of the "baudrateSetting" option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22Rlin3NSPBTagCalc extends AbstractTagValueCalculator {

    /**
     * The macro pairs the value shifted into the upper nibble with a sample count one greater; for
     * 15, 15<<4 gives 0xF0 and the count is 16, so the result is "_F0_RLIN3_16BIT_SAMPLING".
     */
    private String getTagValue(int intValue) {
        int samplingValue = intValue + 1;
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue << 4);
        return "_" + hexValue + "_RLIN3_" + samplingValue + "BIT_SAMPLING";
    }

    public String getValue() {
        IAllocatableOptionSource source
        = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getNSPB());
    }
}
