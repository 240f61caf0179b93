/*
 * Tag value that prints the squareWidthText item of the SquareWidth option as hex, with two digits
 * in low8bits mode and four otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode =  optionSource.getOption("ModeSetting");
		IOption optSquareWidth = optionSource.getOption("SquareWidth");
		IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");
		
		// When ModeSetting is absent, four digits are used. The text is read as a decimal number,
		// so "200" gives C8 or 00C8. The digit counts are minimums, so 300 gives 12C in both
		// modes.
		if(optOperationMode != null && optOperationMode.isActive("low8bits")) {
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemSquareWidth.getValue()));
		} else {
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
		}		
	}
}
