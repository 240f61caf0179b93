/*
 * Derives an output socket value from the trigger-mode option. registerCalculateTriggers looks the
 * option up and registers it as a trigger, and calculateValue turns the selected item id into a
 * fixed text. calculateValue reads the field that registerCalculateTriggers assigns, so it needs
 * that method to have run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorTriggerMode extends AbstractOutputSocketValueCalculator {

	private IOption optTriggerMode;
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();		
		optTriggerMode = optionSource.getOption(IP1Constants.OPTION_TRIGGER_MODE);
		registerCalculateTrigger(optTriggerMode);
	}

	@Override
	protected void calculateValue() {
			// For example, hardwareWait produces HardwareWait. A selection id outside the four
			// items sets no value, so the previous value stays.
			if(optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_SOFTWARE_NO_WAIT)){
				setValue("SoftwareNoWait");
			}else if(optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_SOFTWARE_WAIT)){
				setValue("SoftwareWait");
			}else if(optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_HARDWARE_NO_WAIT)){
				setValue("HardwareNoWait");
			}else if(optTriggerMode.getSelection().getId().equals(IP1Constants.ITEM_HARDWARE_WAIT)){
				setValue("HardwareWait");
			}

	}

}
