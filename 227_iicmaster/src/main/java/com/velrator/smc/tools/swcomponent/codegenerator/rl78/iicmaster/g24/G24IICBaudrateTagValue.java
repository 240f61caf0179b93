/*
 * Builds the tag text for the transfer-rate register. It takes the "input" value of the
 * "transferRate" option, shifts it left by 9 bits, and prints it as four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*******************************************************************************
* Outline: IIC Baudrate 
* Name: G24IICBaudrateTagValue
******************************************************************************/

public class G24IICBaudrateTagValue extends AbstractTagValueCalculator {

    public G24IICBaudrateTagValue() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // get Option handle
        IOption optBaudrateValue = source.getOption("transferRate");
        // The item must be an IDynamicItem so that its numeric value can be read. Other types
        // throw ClassCastException.
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // Example: an input of 3 becomes 3 << 9 = 1536 = 0x600, which prints as "0600".
        return String.format(Locale.ENGLISH, "%04X", (itemBaudrateValue.getValue() << 9));
    }

}
