/*
 * Builds the info text naming the comparator that triggers the timer, recomputed whenever the
 * comparatorSignal option changes. Input and register values are left uncomputed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class CompTriggerInfoCalculater extends
		AbstractItemValueCalculator {
	private IOption triggerSource;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		this.triggerSource = source.getOption("comparatorSignal");
		registerCalculateTrigger(this.triggerSource);
	}

	protected void calculateInput() {
	}

	protected void calculateRegisterValue() {
	}

	/**
	 * The text replaced is the second-to-last character of the message, and the new digit is the
	 * eleventh character of the selected id. String.replace swaps every match of that character,
	 * and an id shorter than eleven characters throws.
	 */
	protected void calculateActualInput() {
		// Replace the comparator digit in the message with the one from the selected signal id
		String actualInput = Messages.TKB3_ex_InfoSetCOMP0.replace(Messages.TKB3_ex_InfoSetCOMP0.substring(Messages.TKB3_ex_InfoSetCOMP0
				.length() - 2,Messages.TKB3_ex_InfoSetCOMP0.length() - 1), this.triggerSource.getSelection().getId().substring(10,11));
		setActualInput(actualInput);
	}

}
