package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This class is model for RX110 continuous scan mode
 */
public class RX110CSM extends RX111CSM {

	/** This string array is used to mask trigger option for RX110. */
	private String[] triggerValsRX110mask = { "TRG4AN", "TRG4BN", "TRG4ABN",
			"ELC" };

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// RX111 options are built first, so the RX110 trigger masking applies on top of them.
		AllocatableOptionSource optionSource = super.initializeOptions();
		maskTriggerItems(optionSource);
		return optionSource;
	}

	/*
	 * This function is used to mask trigger option items.
	 */
	private void maskTriggerItems(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("StartTrigger");
		// The "StartTrigger" option must exist in the option source.
		maskdiffOptItems(option, triggerValsRX110mask);
	}
}
