/*
 * Condition that is true when the number entered for the "masterchannelsel" option is at most the
 * configured parameter, and false when the "slavechannelsel" option is absent.
 * registerConditionTriggers looks both options up, stores them in fields and subscribes to them.
 * calculateEffective uses those stored fields, so it depends on the triggers having been
 * registered first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SalveinuseCondition extends AbstractComplexCondition {

	private String parameter;
	private IOption optslaveUsed;
	private IOption optmasterUsed;
	
	public void initialize(String parameter) {
		this.parameter = parameter;

	}

	@Override
	protected void registerConditionTriggers() {

		IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		
		optmasterUsed = optionSource.getOption("masterchannelsel");
		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}
		
		optslaveUsed = optionSource.getOption("slavechannelsel");
		if (optslaveUsed != null) {
			registerConditionTrigger(optslaveUsed);
		}
		
	}

	@Override
	protected boolean calculateEffective() {
		
		if (optslaveUsed == null) {
			return false;
		} else {
			String masternum = optmasterUsed.getSelection().getInput();
			// Both values are parsed as decimal integers, so master input "3" with parameter "5"
			// gives true and "6" gives false.
			if((Integer.parseInt(masternum))<=(Integer.parseInt(parameter))){
				return true;
			}else{
				return false;
			}

		}
	}
	
}
