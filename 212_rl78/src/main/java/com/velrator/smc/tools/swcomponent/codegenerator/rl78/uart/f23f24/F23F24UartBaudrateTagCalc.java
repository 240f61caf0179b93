/*
 * Formats the baud-rate tag as four hex digits: the value of the "baudrateSetting" option's
 * "input" item, shifted left nine bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24UartBaudrateTagCalc extends AbstractTagValueCalculator {
    
    @Override
    public String getValue() {
    		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    		IOption optBaudrateValue = source.getOption("baudrateSetting");
    		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // For example, 51 << 9 = 26112 = 0x6600, printed "6600". Values of 128 or more shift past
        // 16 bits and print more than four digits.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }
}
