/*
 * Builds the TDR tag text. It reads the square width item and the mode option from the tag's own
 * allocatable and picks the number of hex digits from the mode.
 */
package com.velrator.smc.tools.swc.cg.riscv.square.sap5;

import com.velrator.smc.tools.swc.cg.riscv.square.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The square width's register value (counts minus one, from SquareWidthCalculator) in hex: two
 * digits in the lower 8-bit mode, else four.
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption mode = source.getOption(IP1Constants.OPTION_MODE_SETTING);
		IDynamicItem width = (IDynamicItem) source.getOption(IP1Constants.OPTION_SQUARE_WIDTH)
				.getItem(IP1Constants.ITEM_SQUARE_WIDTH);
		// A null mode option counts as not lower 8-bit. Examples: 255 in lower 8-bit mode gives
		// "FF", and 999 in any other case gives "03E7". The width is only a minimum, so 300 in
		// lower 8-bit mode gives "12C". Locale.ENGLISH keeps the output to plain ASCII hex digits.
		String format = (mode != null && mode.isActive(IP1Constants.ITEM_LOWER_8_BITS)) ? "%02X" : "%04X";
		return String.format(Locale.ENGLISH, format, Long.valueOf(width.getValue()));
	}
}
