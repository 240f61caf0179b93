/*
 * Produces the address tag text for code generation by reading the value of the "input" item of
 * the tag's allocatable's "address" option and formatting it as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22IICAAddresTagValue extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
                IAllocatableOptionSource.class);
        IItem itemAddressValue = source.getOption("address").getItem("input");
        // The %02X format pads to at least two digits, e.g. a value of 10 yields "0A".
        return String.format(Locale.ENGLISH, "%02X", itemAddressValue.getValue());
    }
}
