package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * This is binding condition class to check the GPT channel inte buil condition.
 *
 */
public class GPTIntEnableCondition extends GPTPerEnableCondition {

	/**
	 * Set in attachTo, so calculateEffective must not run before attachTo.
	 */
	protected IOption masterOpt;

	/**
	 * Add observer to allocatalbe. This method do:
	 * 1. Register the master option as condition trigger.
	 * 2. Set effective state
	 * @param allocatable current allocatable object for binding.
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		// Replaces the parent's attachTo completely. No in-use listener or per-channel options are
		// registered, so only the master option drives the state.
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		masterOpt = options.getOption("mastercombo");
		registerConditionTrigger(masterOpt);
		setEffective(calculateEffective());
	}

	/**
	 * Calculate effective state. If the selected master option id contains the interrupt type then
	 * GPTIntEnableCondition is effective. Else it not effective.
	 * @return true if effective, false otherwise.
	 */
	@Override
	protected boolean calculateEffective() {
		// Substring match against intType, so initialize must have supplied a non-null parameter
		// before this runs.
		if(masterOpt.getSelection().getId().contains(intType)){
			return true;
		}
		return false;
	}
}
