/*
 * Turns the "vrefPositive" option into a string output socket value: registerCalculateTriggers
 * looks the option up and registers it as a trigger, and calculateValue maps its selected item id
 * to a label. The option field is set only by registerCalculateTriggers, so that call must come
 * first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorVREFPlus extends
		AbstractOutputSocketValueCalculator {

	private IOption optVrefPlus;

	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();
		optVrefPlus = optionSource.getOption("vrefPositive");
		registerCalculateTrigger(optVrefPlus);
	}

	protected void calculateValue() {
		// If the selected id is none of these three, setValue is not called and the socket keeps
		// the value it already had.
		if (optVrefPlus.getSelection().getId().equals("vdd")) {
			setValue("VDD");
		} else if (optVrefPlus.getSelection().getId().equals("avrefp")) {
			setValue("AVREFP");
		}else if (optVrefPlus.getSelection().getId().equals("internalReferenceVoltage")) {
			setValue("InternalReferenceVoltage");
		}
	}

}
