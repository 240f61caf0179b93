/*
 * Reads the selected item of the option whose id is the tag id up to its first underscore, and
 * returns (value - 1) * 65536 as a C unsigned long hex literal.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OSR2mTagValCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		long value;
		long osr2m;
		
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		
		String optID = getTag().getId().split("_")[0];
		IDynamicItem item = (IDynamicItem) source.getOption(optID).getSelection();
			
		osr2m = item.getValue();
		
		//(Register value - 1) * 65536UL
		value = (osr2m - 1) * 65536;

		// For a value of 4: 3 * 65536 = 196608, printed as "0x00030000UL".
		return String.format(Locale.ENGLISH, "0x%08XUL", value);
	}
}
