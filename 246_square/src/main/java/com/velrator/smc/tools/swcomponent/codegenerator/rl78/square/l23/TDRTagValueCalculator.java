/*
 * Formats the square-width number that the user entered as hex, for the generated register value.
 * The width depends on whether the low-8-bit mode is active.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The allocatable's option source is reached through its adapter, so the values come from
		// the current settings of this channel.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optOperationMode = source.getOption("ModeSetting");

		IOption optSquareWidth = source.getOption("SquareWidth");
		// The width text is parsed with Long.valueOf, so text that is not a decimal number throws
		// NumberFormatException.
		IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");

		// ModeSetting can be missing here, so a null option falls through to the 16-bit form. A
		// width of 100 gives "64" in low-8-bit mode and "0064" otherwise. The widths are only
		// minimums, so 300 in 8-bit mode prints "12C".
		if (optOperationMode != null && optOperationMode.isActive("low8bits")) {
			// Be Careful the num format
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemSquareWidth.getValue()));
		} else {
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
		}
	}

}
