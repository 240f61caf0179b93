/*
 * Builds the macro name for the RLIN3 bit-sampling tag from the NSPB value of the baud-rate
 * calculator on the "baudrateSetting" option's "input" item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.Rlin3UartBaudrateCalc;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24Rlin3NSPBTagCalc extends AbstractTagValueCalculator {
    
    private String getTagValue(int intValue) {
        // The sampling count is NSPB plus one, and the hex part is NSPB shifted left four bits.
        // For example, NSPB 15 gives 15 << 4 = 0xF0, so the result is "_F0_RLIN3_16BIT_SAMPLING".
        // The %02X format only pads, so a shifted value above 0xFF prints three digits.
        int samplingValue = intValue + 1;
        String hexValue = String.format(Locale.ENGLISH, "%02X", intValue << 4);
        return "_" + hexValue + "_RLIN3_" + samplingValue + "BIT_SAMPLING";
    }

    @Override
    public String getValue() {
    		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    		IOption optBaudrateValue = source.getOption("baudrateSetting");
    		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
    		
        Rlin3UartBaudrateCalc calculator = (Rlin3UartBaudrateCalc) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return getTagValue(calculator.getNSPB());
    }
}
