/*
 * Formats the entered square width as a four-digit hex tag value for TRJ, with no 8-bit variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24TRJ0TagValueCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        final IAllocatableOptionSource source = getTag().getPeers()
                .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        final IOption optSquareWidth = source.getOption("SquareWidth");
        // For example, a width of 1000 gives "03E8"; a width above FFFF prints more than four
        // digits, since %04X sets only a minimum.
        final IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");
        // normal
        return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
    }
}
