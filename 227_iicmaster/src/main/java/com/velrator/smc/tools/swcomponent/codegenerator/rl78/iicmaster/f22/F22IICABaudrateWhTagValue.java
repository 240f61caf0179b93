/*
 * Produces a tag value from the "transferClock" option. It adapts the option's "input" item to its
 * value calculator and formats that calculator's register Dh value as at least two uppercase hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22IICABaudrateWhTagValue extends AbstractTagValueCalculator {

    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IItem itemBaudrateValue = source.getOption("transferClock").getItem("input");
        // The cast requires the adapter to return an IICABaudrateValueCalculator; any other
        // calculator type throws ClassCastException here.
        IICABaudrateValueCalculator calculator = (IICABaudrateValueCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        return String.format(Locale.ENGLISH, "%02X", calculator.getRegisterDhValue());
    }
}
