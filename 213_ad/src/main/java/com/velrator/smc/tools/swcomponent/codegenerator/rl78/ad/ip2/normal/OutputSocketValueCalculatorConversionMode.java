/*
 * Publishes the selected operation mode as an output socket value. It registers the operation mode
 * option as a trigger, and on each calculation it maps the option's selection id to a capitalised
 * name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorConversionMode extends
		AbstractOutputSocketValueCalculator {

	private IOption optOperationMode;

	@Override
	protected void registerCalculateTriggers() {
		// Option Source
		IAllocatableOptionSource optionSource = getOptions();
		
		optOperationMode =optionSource.getOption(IP2Constants.OPTION_OPERATION_MODE);
		registerCalculateTrigger(optOperationMode);
	}

	@Override
	protected void calculateValue() {
		// A selection that matches none of the four ids leaves the socket value unchanged, because
		// setValue is never called.
		if(optOperationMode.getSelection().getId().equals(IP2Constants.ITEM_CONTINUOUS_SELECT)){
			setValue("ContinuousSelect");
		}else if(optOperationMode.getSelection().getId().equals(IP2Constants.ITEM_ONESHOT_SELECT)){
			setValue("OneshotSelect");
		}else if(optOperationMode.getSelection().getId().equals(IP2Constants.ITEM_CONTINUOUS_SCAN)){
			setValue("ContinuousScan");
		}else if(optOperationMode.getSelection().getId().equals(IP2Constants.ITEM_ONESHOT_SCAN)){
			setValue("OneshotScan");
		}
	}
}
