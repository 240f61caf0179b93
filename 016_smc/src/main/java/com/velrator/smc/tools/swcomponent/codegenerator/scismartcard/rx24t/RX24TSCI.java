/*
 * Builds the RX24T settings model by supplying its own UI composite source. After all inherited
 * masking, it also masks the clock output and fixed-level pin functions and the GSM mode item for
 * channel 5 on a 64 pin package. The check compares strings, so chanNo and pinpack must hold
 * exactly "5" and "64".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx24t.ui.RX24TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX24TSCI extends RX23TSCI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24TSCICompositeSource(this);
	}

	/** Masking some items for RX24T SCI Channel 5 & 64 pin. **/
	protected String[] maskingSCKArray = new String[] { "ClockOutput", "FixLow", "FixHigh" };
	/**
	 * Masks each name in maskingSCKArray that the option has and ignores the names it lacks.
	 */
	protected void maskingItems(Option disOption) {
		for (String item : maskingSCKArray) {
			if (disOption.getItem(item) != null)
				disOption.getItem(item).setMasked(true);
		}
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		Option disOption = optionSource.getOption("PinFunction");
		if (	 	"5".equals(chanNo) 
				&& 	"64".equals(pinpack) 
				&&	disOption != null) {
			maskingItems(disOption);
			// The GSM option is looked up only in the channel 5, 64 pin case, and its GSMMode item
			// is masked together with the pin functions.
			disOption = optionSource.getOption("GSM");
			disOption.getItem("GSMMode").setMasked(true);
		}
		return optionSource;
	}
}
