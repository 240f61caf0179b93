/*
 * Formats the "squareWidthText" item of the "SquareWidth" option as upper-case hex of at least
 * four digits for a TRJ template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F23F24TRJ0TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSquareWidth = source.getOption("SquareWidth");
		IDynamicItem itemSquareWidth = (IDynamicItem)optSquareWidth.getItem("squareWidthText");
		
		// The text is parsed as a decimal long, so "255" becomes 00FF. Non-numeric text throws
		// NumberFormatException.
		String squareWidth =  String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
		
		return squareWidth; 
	}

}
