/*
 * Builds the baud rate tag text by reading the integer value of the input item of the
 * baudrateSetting option, shifting it into the upper bits, and printing it as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23UartBaudrateTagCalculator extends AbstractTagValueCalculator
{
    public G23UartBaudrateTagCalculator()
    {
        super();
    }
    
    public String getValue()
    {
        IAllocatableOptionSource source =
            this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        
        // The value is shifted left by 9 bits and printed with at least four uppercase hex digits.
        // For example, 103 becomes 52736, which prints as "CE00".
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }
}
