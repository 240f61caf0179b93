/*
 * Formats the value of the pwmOutput2 option's input item as uppercase hex with at least four
 * digits. The tag's peers are adapted to an option source, the item is fetched, and its value goes
 * through Long.valueOf and %04X, so 24 becomes 0018 and 65535 becomes FFFF.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class PWM2WidthValueTagValue extends AbstractTagValueCalculator {

    public PWM2WidthValueTagValue() {
    }
	
    /**
	 *  PWM output 2 width register value as a 4-digit hex string
	 */	
    public String getValue() {
        IAllocatableOptionSource optionSet = 
            getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	

        IItem pwm2WidthItem = optionSet.getOption("pwmOutput2").getItem("input");
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(pwm2WidthItem.getValue()));
    }
}
