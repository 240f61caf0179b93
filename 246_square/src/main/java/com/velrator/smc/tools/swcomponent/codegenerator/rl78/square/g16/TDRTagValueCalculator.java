/*
 * Produces the timer data register value as hex text from the squareWidthText item of the
 * SquareWidth option. It uses two digits when ModeSetting is active on low8bits and four digits
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optOperationMode = source.getOption("ModeSetting");
		IOption optSquareWidth = source.getOption("SquareWidth");
		IDynamicItem itemSquareWidth = (IDynamicItem)optSquareWidth.getItem("squareWidthText");

		// ModeSetting may be absent, which the null check covers. The width is parsed as a long,
		// so "200" gives "C8" or "00C8". %02X only pads, so 300 gives "12C".
		if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemSquareWidth.getValue()));
		}
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
	}

}
