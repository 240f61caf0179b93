/*
 * Reads the TRJ0 value entered in the allocatable's option settings and returns it as an
 * upper-case hexadecimal string of at least four digits for a template tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f25.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F25TRJ0TagValueCalculator extends AbstractTagValueCalculator {

	/*=============================================================================================
	 *                                        Constructor
	 *===========================================================================================*/

	/**
	 * constructor
	 */
	public F25TRJ0TagValueCalculator() {
	}

	/*=============================================================================================
	 *                                        Override
	 *===========================================================================================*/

	/**
	 * getValue
	 *
	 * @return value
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {
		// The allocatable is adapted to its option source, which holds the options by name.
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption option = source.getOption("TRJ0value");
		// The item is cast to IDynamicItem so that its text value can be read.
		IDynamicItem item = (IDynamicItem) option.getItem("TRJ0ValueText");

		// Long.valueOf parses the text as decimal, so 1000 becomes 03E8; a value above 65535 gives
		// more than four digits, and text that is not a number throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(item.getValue()));
	}
}
