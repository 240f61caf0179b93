/*
 * Supplies a template tag value by reading the "squareWidthText" item of the "SquareWidth" option
 * from the tagged allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optSquareWidth = source.getOption("SquareWidth");
		// The item's text must parse as a decimal long, or Long.valueOf throws
		// NumberFormatException. "1000" gives 03E8, and values above 65535 print more than four
		// digits, so 70000 gives 11170.
		IDynamicItem itemSquareWidth = (IDynamicItem)optSquareWidth.getItem("squareWidthText");
		
		// square width as a 4-digit hex register value
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
	}

}
