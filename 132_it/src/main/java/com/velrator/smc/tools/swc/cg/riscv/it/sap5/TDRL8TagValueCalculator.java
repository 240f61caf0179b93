/*
 * Renders the 8-bit L interval input as uppercase hexadecimal for a template tag, using
 * "intervalValueTextL" of option "IntervalValueL".
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TDRL8TagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue()
	{
		IAllocatableOptionSource source=getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("IntervalValueL");
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("intervalValueTextL");
		
		// Width is a minimum: 10 gives "0A" and 255 gives "FF"; non-numeric input makes
		// Long.valueOf throw NumberFormatException.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
		
	}
}
