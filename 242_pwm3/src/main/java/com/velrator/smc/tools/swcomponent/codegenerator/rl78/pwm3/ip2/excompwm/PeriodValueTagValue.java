/*
 * Supplies a code generation tag with the value of the peer pwmPeriod option's input item, written
 * as uppercase hex padded to at least four digits, so 100 becomes "0064".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip2.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * PWMx register value setting class.
 */
public class PeriodValueTagValue extends AbstractTagValueCalculator {

    /**
     * @return PWMx value
     */
    @Override
    public String getValue() {
        IAllocatableOptionSource options = this.getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IItem item = options.getOption("pwmPeriod").getItem("input");
        // The width is only a minimum, so values above 0xFFFF produce more than four digits.
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
    }
}
