/*
 * Outputs a boolean that is true only while the interruptEnable option has its enable item active.
 * The option is registered as a trigger, so the output is recomputed whenever the option changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OSTMOutputValueSocket extends AbstractOutputSocketValueCalculator {

	private IOption intOSTMEnable;

	/**
	 * Sets the field that calculateValue reads, so it must run first.
	 */
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();

		intOSTMEnable = optionSource
				.getOption(IP1Constants.OPTION_INT_OSTM_ENABLE);
		registerCalculateTrigger(intOSTMEnable);
	}

	protected void calculateValue() {
		if (intOSTMEnable.isActive(IP1Constants.ITEM_ENABLE)) {
			setValue(true);
		} else {
			setValue(false);
		}
	}

}
