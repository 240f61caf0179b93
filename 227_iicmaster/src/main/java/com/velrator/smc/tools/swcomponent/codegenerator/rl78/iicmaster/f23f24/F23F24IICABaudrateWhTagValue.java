/*
 * Produces a baud rate tag value by taking the value calculator attached to the transferClock
 * option's input item and formatting the register value it returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24IICABaudrateWhTagValue extends
        AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        IItem itemBaudrateValue = source.getOption("transferClock").getItem("input");
        // The cast requires the item's IItemValueCalculator adapter to be an
        // IICABaudrateValueCalculator; any other calculator type throws ClassCastException.
        IICABaudrateValueCalculator calculator = (IICABaudrateValueCalculator)itemBaudrateValue.getAdapter(IItemValueCalculator.class);
        
        // Formatted as at least two upper-case hex digits, so a register value of 18 gives "12".
        return String.format(Locale.ENGLISH, "%02X",calculator.getRegisterDhValue());
                
    }

}
