/*
 * Produces the dead-time text for generated code by reading the deadTime option's input item
 * through the tag's peer option source and printing its value in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DeadTimeValueTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IOption deadTimeOpt = source.getOption(ConstantsExComIP2.DEADTIME);
        IItem timeInput = deadTimeOpt.getItem(ConstantsExComIP2.ITEM_INPUT);
        
        // %04X pads to at least four uppercase hex digits, and Locale.ENGLISH keeps the output
        // locale-independent. For example, a value of "64" becomes 0040. Long.valueOf throws if
        // the item value is not a decimal integer.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(timeInput.getValue()));
    }
}
