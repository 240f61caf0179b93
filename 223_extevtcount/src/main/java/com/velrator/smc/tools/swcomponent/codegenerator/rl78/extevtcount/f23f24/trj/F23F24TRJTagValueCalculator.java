/*
 * Produces the TRJ count register value from the CountValue item of the allocatable's CountValue
 * option, as at least four uppercase hex digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.f23f24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 *  Calculate TRJ count register value.
 *
 */
public class F23F24TRJTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource opSource = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption cntonlyOption = opSource.getOption("CountValue");
		IDynamicItem cntval = (IDynamicItem) cntonlyOption.getItem("CountValue");
		// The item value is parsed as a decimal long: 1000 becomes 03E8, and a value above 65535
		// yields more than four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(cntval.getValue()));
	}
}
