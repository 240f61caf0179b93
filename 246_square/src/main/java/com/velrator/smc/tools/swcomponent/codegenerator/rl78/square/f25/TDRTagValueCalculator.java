/*
 * Reads the square width text from the allocatable's "SquareWidth" option and returns it as an
 * upper-case hex value padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		final IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		final IOption optSquareWidth = source.getOption("SquareWidth");
		// The cast throws ClassCastException if the item is not an IDynamicItem.
		final IDynamicItem itemSquareWidth = (IDynamicItem) optSquareWidth.getItem("squareWidthText");

		// The text is parsed as decimal, e.g. "1000" gives "03E8". Values above 65535 print more
		// than four digits, and non-numeric text throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemSquareWidth.getValue()));
	}

}
