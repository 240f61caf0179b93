/*
 * Produces the baud-rate tag as four-digit upper-case hex. It reads the baudrateSetting option's
 * input item and shifts that item's value nine bits up before formatting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25UartBaudrateTagCalc extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IOption optBaudrateValue = source.getOption("baudrateSetting");
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // A value of 5 becomes 5 << 9 = 2560, printed as 0A00; values of 128 or more give more
        // than four digits.
        return String.format(Locale.ENGLISH, "%04X", (itemBaudrateValue.getValue())<<9);
    }

}
