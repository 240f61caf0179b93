/*
 * Turns the selected skippingCountSelect item into a hex string of at least two uppercase digits
 * for the generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SkippingCountTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource option =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);;
        IItem item = option.getOption("skippingCountSelect").getSelection();

        // The id, once "count" is removed, must parse as a decimal integer or
        // NumberFormatException is thrown. For example, an id of count3 gives 3 and prints as 03,
        // and 12 prints as 0C.
        return String.format(Locale.ENGLISH, "%02X", Integer.parseInt(item.getId().replace("count", "")));	
    }

}
