/*
 * Produces the TRJ0 tag as hexadecimal from the text of the TRJ0ValueText item of the TRJ0value
 * option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * <b>G24TRJ0TagValueCalculator</b> is used to calculate TRJ0 TAGs value
 */
public class G24TRJ0TagValueCalculator extends AbstractTagValueCalculator
{
	@Override
	public String getValue() 
	{
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optTRJ0Value = source.getOption("TRJ0value");
		IDynamicItem itemTRJ0Value = (IDynamicItem) optTRJ0Value.getItem("TRJ0ValueText");

		// The text is parsed as a decimal long and printed as upper-case hex padded to four
		// digits, so 4999 gives 1387; non-numeric text makes Long.valueOf throw
		// NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemTRJ0Value.getValue()));
	}
}
