/*
 * Computes an output socket value from the selection of the TransferMode option.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculator extends AbstractOutputSocketValueCalculator {
	
	private IOption optTransferMode;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();

		// Registering the option as a trigger makes any change of its selection rerun
		// calculateValue.
		this.optTransferMode = optionSource.getOption("TransferMode");
		registerCalculateTrigger(this.optTransferMode);

	}

	@Override
	protected void calculateValue() {
		// Only an active Single item yields SingleTransfer; a missing option or any other item
		// gives ContinuousTransfer.
		if(optTransferMode != null && optTransferMode.isActive("Single")) {
			setValue("SingleTransfer");
		} else
			setValue("ContinuousTransfer");
		
	}
}
