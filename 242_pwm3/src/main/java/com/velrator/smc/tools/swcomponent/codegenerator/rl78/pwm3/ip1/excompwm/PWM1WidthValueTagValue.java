/*
 * Formats the value of the pwmOutput1 option's input item as uppercase hex with at least four
 * digits. The tag's peers are adapted to an option source, the item is looked up, and its value
 * goes through Long.valueOf and %04X, so 300 becomes 012C and 70000 becomes 11170.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM1WidthValueTagValue extends AbstractTagValueCalculator {

    public PWM1WidthValueTagValue() {
    }
	
    /**
	 *  PWM output 1 width register value as a 4-digit hex string
	 */	
    public String getValue() {
        IAllocatableOptionSource optionSet = 
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	

        IItem pwm1WidthItem = optionSet.getOption("pwmOutput1").getItem("input");
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(pwm1WidthItem.getValue()));
    }
}
