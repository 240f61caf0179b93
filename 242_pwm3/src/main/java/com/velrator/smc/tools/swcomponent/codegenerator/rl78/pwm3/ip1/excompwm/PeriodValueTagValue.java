/*
 * Produces a tag value: the "input" item value of the pwmPeriod option, written as uppercase
 * hexadecimal padded to at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PeriodValueTagValue
extends AbstractTagValueCalculator {


    public String getValue() {
        IAllocatableOptionSource opts =

                this.getTag().getPeers().
                    getAllocatalbe().getAdapter(
                        IAllocatableOptionSource.class);
    
        IItem item =
            opts.getOption("pwmPeriod").getItem("input");
        
        // For example, a value of 320 is formatted as "0140". Larger values keep all of their
        // digits, because %04X pads but never truncates.
        return String.format(
                    Locale.ENGLISH,
                    "%04X",
                    Long.valueOf(item.getValue()));
    }
}
