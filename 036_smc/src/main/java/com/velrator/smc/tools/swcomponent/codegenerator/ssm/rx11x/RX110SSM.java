/*
 * Narrows the RX111 single scan mode settings further by masking four StartTrigger entries once
 * the inherited options, RX111 masks included, are built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

//CHECKSTYLE:OFF
public class RX110SSM extends RX111SSM {

	private String[] triggerValsRX110mask = { "TRG4AN", "TRG4BN", "TRG4ABN",
			"ELC" };

	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		// Runs after super so the inherited option set is complete before these items are masked.
		maskTriggerItems(optionSource);
		return optionSource;
	}

	private void maskTriggerItems(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("StartTrigger");
		maskOptItems(option, triggerValsRX110mask);
	}

}
