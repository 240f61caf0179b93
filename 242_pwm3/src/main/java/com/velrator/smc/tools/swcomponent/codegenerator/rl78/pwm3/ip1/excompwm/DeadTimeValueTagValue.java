/*
 * Produces the tag text for the dead-time value by reading the peer deadTime option's input item
 * and formatting it as at least four uppercase hexadecimal digits, so 40 becomes 0028.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.excompwm;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DeadTimeValueTagValue extends AbstractTagValueCalculator {
    public String getValue() {
        IAllocatableOptionSource allocatable = getTag().
                                                                getPeers().getAllocatalbe().
                                                                getAdapter(IAllocatableOptionSource.class);
        IItem item = allocatable.getOption("deadTime").getItem("input");
        // Locale.ENGLISH keeps the hex output independent of the platform locale; values above
        // 0xFFFF print more than four digits.
        return String.format( Locale.ENGLISH, "%04X", Long.valueOf( item.getValue() ) );
    }
}
