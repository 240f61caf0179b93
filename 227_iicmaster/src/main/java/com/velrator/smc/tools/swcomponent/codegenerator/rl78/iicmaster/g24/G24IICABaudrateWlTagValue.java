/*
 * Produces the tag text for the low-width register by reading the "input" item of the
 * "transferClock" option. It prints that item's raw value as hex and does not go through a value
 * calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/*******************************************************************************
* Outline: IIC Baudrate Low 
* Name: G24IICABaudrateWlTagValue
******************************************************************************/

public class G24IICABaudrateWlTagValue extends AbstractTagValueCalculator {

    public G24IICABaudrateWlTagValue() {
    }

    @Override
    public String getValue() {
        IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);

        // get Option handle
        IOption optBaudrateValue = source.getOption("transferClock");
        // The item must be an IDynamicItem, because only that type exposes the numeric getValue
        // used below. Any other item type throws ClassCastException.
        IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("input");
        // %02X pads to at least two digits but does not truncate. For example, 5 gives "05" and
        // 300 gives "12C".
        return String.format(Locale.ENGLISH, "%02X", itemBaudrateValue.getValue());
    }

}
