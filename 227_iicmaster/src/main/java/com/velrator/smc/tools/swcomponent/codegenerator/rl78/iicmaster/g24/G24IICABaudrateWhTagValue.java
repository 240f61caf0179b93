/*
 * Produces the tag text for the high-width register: it reads the "input" item of the
 * "transferClock" option, takes that item's value calculator, and prints the calculator's
 * high-width register value as two uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2.IICABaudrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*******************************************************************************
* Outline: IIC Baudrate High
* Name: G24IICABaudrateWhTagValue
******************************************************************************/

public class G24IICABaudrateWhTagValue extends AbstractTagValueCalculator {

    public G24IICABaudrateWhTagValue() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // get Option handle
        IItem itemBaudrateValue = source.getOption("transferClock").getItem("input");
        // The cast works only if the item's adapter is an IICABaudrateValueCalculator. Any other
        // calculator type throws ClassCastException here.
        IICABaudrateValueCalculator calculate = (IICABaudrateValueCalculator) itemBaudrateValue
                .getAdapter(IItemValueCalculator.class);
        // Locale.ENGLISH keeps the hex digits in ASCII. For example, a register value of 26 gives
        // "1A", and 5 gives "05".
        return String.format(Locale.ENGLISH, "%02X", calculate.getRegisterDhValue());
    }

}
