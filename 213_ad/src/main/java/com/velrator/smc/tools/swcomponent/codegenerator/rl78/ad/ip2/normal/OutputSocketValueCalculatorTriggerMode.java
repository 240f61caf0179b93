/*
 * Publishes the selected trigger mode as an output socket value. The trigger mode option is
 * registered as a trigger, and its selection id is turned into the matching name, such as
 * SoftwareNoWait.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorTriggerMode extends
		AbstractOutputSocketValueCalculator {

	private IOption optTriggerMode;

	@Override
	protected void registerCalculateTriggers() {
		// Option Source
		IAllocatableOptionSource optionSource = getOptions();

		// Trigger Mode
		optTriggerMode = optionSource
				.getOption(IP2Constants.OPTION_TRIGGER_MODE);
		registerCalculateTrigger(optTriggerMode);
	}

	@Override
	protected void calculateValue() {
		// An unmatched selection id skips setValue, so the value set earlier stays.
		if (optTriggerMode.getSelection().getId().equals(IP2Constants.ITEM_SOFTWARE_NO_WAIT)) {
			setValue("SoftwareNoWait");
		} else if (optTriggerMode.getSelection().getId().equals(IP2Constants.ITEM_SOFTWARE_WAIT)) {
			setValue("SoftwareWait");
		} else if (optTriggerMode.getSelection().getId().equals(IP2Constants.ITEM_HARDWARE_NO_WAIT)) {
			setValue("HardwareNoWait");
		} else if (optTriggerMode.getSelection().getId().equals(IP2Constants.ITEM_HARDWARE_WAIT)) {
			setValue("HardwareWait");
		}
	}
}
