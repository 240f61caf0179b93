/*
 * Condition that is effective only when a slave channel option exists and the number in the master
 * channel option does not exceed the configured parameter. Changes to either option re-trigger
 * evaluation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SalveinuseCondition extends AbstractComplexCondition {

	private String parameter;
	private IOption optslaveUsed;
	private IOption optmasterUsed;

	public void initialize(String parameter){
		this.parameter = parameter;
	}

	protected void registerConditionTriggers(){

		IAllocatableOptionSource optionSource =
		 getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optmasterUsed = optionSource.getOption("masterchannelsel");
		if(optmasterUsed != null){
			registerConditionTrigger(optmasterUsed);
		}
		optslaveUsed = optionSource.getOption("slavechannelsel");
		if(optslaveUsed != null){
			registerConditionTrigger(optslaveUsed);
		}
	}
	protected boolean calculateEffective(){


		if(optslaveUsed == null)
			return false;

		// Both sides are parsed as integers. Master input "2" with parameter "3" gives true, and
		// "4" gives false; non-numeric text throws NumberFormatException.
		String masternum = optmasterUsed.getSelection().getInput();
		if(Integer.parseInt(masternum)<= Integer.parseInt(parameter)){

			return true;
		}
		return false;
	}

}
