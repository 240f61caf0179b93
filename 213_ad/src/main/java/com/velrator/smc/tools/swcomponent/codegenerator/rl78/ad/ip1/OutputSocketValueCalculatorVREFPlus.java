/*
 * Derives an output socket value from the positive reference option. registerCalculateTriggers
 * looks the option up and registers it as a trigger, and calculateValue maps its selection to an
 * output text. calculateValue depends on the field that the registration step assigns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorVREFPlus extends AbstractOutputSocketValueCalculator {
	private IOption optVrefPlus;

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();		
		optVrefPlus = optionSource.getOption(IP1Constants.OPTION_VREF_POSITIVE);
		registerCalculateTrigger(optVrefPlus);
	}

	@Override
	protected void calculateValue() {
			// For example, avrefp produces AVREFP. An unmatched id leaves the value unchanged
			// because no setValue call is made.
			if(optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_VDD)){
				setValue("VDD");
			}else if(optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_AVREFP)){
				setValue("AVREFP");
			}else if(optVrefPlus.getSelection().getId().equals(IP1Constants.ITEM_INTERNAL_REFERECE_VOLTAGE)){
				setValue("InternalReferenceVoltage");
			}

	}

}
