/*
 * Produces the baud-rate register value for generated code from the "input" item of the
 * "baudrateSetting" option, written as four-digit uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22UARTBaudrateTagCalc extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
    	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
    	IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");

        // The value is shifted into bit 9 and above first; for example, 3 becomes 0x600 and is
        // written "0600". Values of 128 or more give more than four digits.
        return String.format(Locale.ENGLISH, "%04X", itemBaudrateValue.getValue() << 9);
    }

}
