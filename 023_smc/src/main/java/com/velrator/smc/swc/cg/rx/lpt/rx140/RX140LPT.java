/*
 * Adjusts the inherited LPT option set when the project's pin information has no XCIN function:
 * the clock source then defaults to the IWDT clock and the sub-clock item is masked.
 */
package com.velrator.smc.swc.cg.rx.lpt.rx140;

import com.velrator.smc.swc.cg.rx.lpt.ip2.AbstractLPT2;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.IPLPTConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX140LPT extends AbstractLPT2 {

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		// Sets both the default and the current selection, so IWDT is chosen now and also kept as
		// the default.
		if (isLostSubClock()) {
			Option clkOption = options.getOption(IPLPTConstants.OPTCLOCKSOURCE);
			clkOption.setDefaultSelection(IPLPTConstants.ITEMIWDT);
			clkOption.setSelection(IPLPTConstants.ITEMIWDT);
			clkOption.getItem(IPLPTConstants.ITEMSUB).setMasked(true);
		}

		return options;
	}

	protected boolean isLostSubClock() {
		if (IPLPTConstants.getPinInfoEntry(this.getProject()).getFun("XCIN") == null)
			return true;
		else
			return false;

	}
}
