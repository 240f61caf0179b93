/*
 * Produces the IICA address tag value by reading the input item of the address option from the
 * tag's owning component and formatting it as hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * f23f24 IICA address tag value, formatted as two hex digits
 */
public class F23F24IICAAddresTagValue extends AbstractTagValueCalculator {

    public String getValue() {

        IAllocatableOptionSource source = getTag()
                .getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        IItem itemAddressValue = source.getOption("address").getItem("input");
        // Upper-case hex padded to at least two digits, so an address of 10 gives "0A"; values
        // above 255 produce more digits.
        return String.format(Locale.ENGLISH, "%02X",
                itemAddressValue.getValue());
    }

}
