/*
 * Formats the square width entered for a TAU channel as a hex tag value: two digits when the low
 * 8-bit mode is active, and four otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        final IOption optOperationMode = source.getOption("ModeSetting");
        final IOption optSquareWidth = source.getOption("SquareWidth");
        // If the ModeSetting option is null, the two-digit branch is skipped. With low8bits
        // active, a width of 200 gives "C8", and otherwise "00C8"; the padding is only a minimum.
        final IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");
        
        // special low 8 bit
        if ((optOperationMode != null) && optOperationMode.isActive("low8bits")) {
            return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemSquareWidth.getValue()));
        }
        
        // normal
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
    }
}
