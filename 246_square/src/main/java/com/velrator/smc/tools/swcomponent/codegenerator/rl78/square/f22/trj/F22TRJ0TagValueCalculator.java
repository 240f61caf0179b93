/*
 * Produces the square-width tag text by reading the SquareWidth option's squareWidthText item and
 * rendering its number as upper-case hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Calculate the tag value of the square width as a hexadecimal number.
 */
public class F22TRJ0TagValueCalculator extends AbstractTagValueCalculator {
  @Override
  public String getValue() {
    IAllocatableOptionSource optionSource = getTag().getPeers()
      .getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IOption optSquareWidth = optionSource.getOption("SquareWidth");
    IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");

    // Parses the text as a decimal long and pads to at least four hex digits: 1000 gives "03E8",
    // 70000 gives "11170"; non-numeric text throws NumberFormatException.
    return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
  }
}
