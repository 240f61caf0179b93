/*
 * Marks a setting effective only when the selected master channel number is lower than the
 * selected slave channel number, re-evaluating whenever either selection option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SalveinuseCondition extends AbstractComplexCondition {

	private IOption optslaveUsed;

	private IOption optmasterUsed;

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource.getOption("masterchannelsel");

		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}

		optslaveUsed = optionSource.getOption("slavechannelsel");
		if (optslaveUsed != null) {
			registerConditionTrigger(optslaveUsed);
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	protected boolean calculateEffective() {

		if (optslaveUsed == null) {

			return false;
		}

		// Both slave and master
		String masternum = optmasterUsed.getSelection()
				.getInput();
		String Slavenum = optslaveUsed.getSelection()
				.getInput();

		// Both selection inputs are parsed as integers: master "1" and slave "4" give true, and
		// equal numbers give false; a missing slave option already returned false above.
		if (Integer.parseInt(masternum) < Integer.parseInt(Slavenum)) {
			return true;
		} else {
			// Default is not active, return false

			return false;
		}
	}

}
