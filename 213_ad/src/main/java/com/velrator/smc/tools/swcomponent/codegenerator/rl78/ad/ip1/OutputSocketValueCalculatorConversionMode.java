/*
 * Derives an output socket value from the operation-mode option. registerCalculateTriggers looks
 * the option up and registers it as a trigger, and calculateValue maps the selected item id to a
 * fixed text. The option field is assigned only in registerCalculateTriggers, so calculateValue
 * depends on that method having run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.AbstractOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class OutputSocketValueCalculatorConversionMode extends AbstractOutputSocketValueCalculator {
	private IOption optOperationMode;
	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getOptions();		
		optOperationMode = optionSource.getOption(IP1Constants.OPTION_OPERATION_MODE);
		registerCalculateTrigger(optOperationMode);
	}

	@Override
	protected void calculateValue() {
			// Each branch compares the selection id with one ITEM_ constant. For example,
			// continuousSelect produces ContinuousSelect. An id that matches no branch calls
			// setValue nowhere, so the socket keeps its earlier value.
			if(optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_CONTINUOUS_SELECT)){
				setValue("ContinuousSelect");
			}else if(optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_ONESHOT_SELECT)){
				setValue("OneshotSelect");
			}else if(optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_CONTINUOUS_SCAN)){
				setValue("ContinuousScan");
			}else if(optOperationMode.getSelection().getId().equals(IP1Constants.ITEM_ONESHOT_SCAN)){
				setValue("OneshotScan");
			}

	}

}
