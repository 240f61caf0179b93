/*
 * Formats the TKBO0smoothduty input item's value as a hex string of at least four uppercase digits
 * for the generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SmoothDuty0ValueTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource option =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);;
        IItem item = option.getOption("TKBO0smoothduty").getItem("input");

        // The value must be an integral type for %X; 500 prints as 01F4, and values above 0xFFFF
        // print more than four digits.
        return String.format(Locale.ENGLISH, "%04X", item.getValue());	
    }

}
