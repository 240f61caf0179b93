/*
 * Prints the value of the SquareWidth option's "squareWidthText" item as uppercase hex for the
 * generated register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {
  @Override
  public String getValue() {
    IAllocatableOptionSource source = this.getTag()
        .getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    IOption optSquareWidth = source.getOption( "SquareWidth" );
    // The cast assumes this item is an IDynamicItem. Any other item type throws
    // ClassCastException.
    IDynamicItem itemSquareWidth = (IDynamicItem)optSquareWidth.getItem( "squareWidthText" );
    // The value becomes a Long printed with at least four hex digits: 1000 gives "03E8", while
    // 70000 gives "11170".
    return String.format(Locale.ENGLISH,"%04X", Long.valueOf(itemSquareWidth.getValue()) );
  }
}
