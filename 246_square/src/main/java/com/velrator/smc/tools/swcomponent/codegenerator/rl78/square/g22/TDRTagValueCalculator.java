/*
 * Formats the user's square-width entry as a hex tag value, two digits in low8bits mode and four
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    public TDRTagValueCalculator() {
    }

    @Override
    public String getValue() {
        // This requires that the adapter returns an IAllocatableOptionSource.
        final IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe()
                .getAdapter(IAllocatableOptionSource.class);
        // ModeSetting may be absent, hence the null check; then the four-digit form is used.
        final IOption optOperationMode = optionSource.getOption("ModeSetting");
        final IOption optSquareWidth = optionSource.getOption("SquareWidth");
        final IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");
        if ((optOperationMode != null) && optOperationMode.isActive("low8bits")) {
            // Text "200" parses to 200 and prints "C8"; non-numeric text makes Long.valueOf throw,
            // and values above FF print more than two digits.
            return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemSquareWidth.getValue()));
        } else {
            return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
        }
    }
}
