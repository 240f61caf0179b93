/*
 * Gives its item a fixed description: the type 1 TKBO0 clear-condition text, refreshed whenever
 * the TKBO0OperationFun1 option changes. It sets no input or register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class TKBO0OperationFun1Type1Calculater extends
AbstractItemValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = this
				.getItem().getOption().getPeers();
		
		IOption tkbo0OperationFun1 = optionSource
				.getOption("TKBO0OperationFun1");
		
		this.registerCalculateTrigger(tkbo0OperationFun1);		

	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {

	}

	@Override
	protected void calculateActualInput() {
		String str = Messages.TKB3_ex_DescInfo;
		// Replacing the whole of TKB3_ex_DescInfo within itself yields exactly the type 1 text,
		// whatever DescInfo holds.
		str = str.replace(Messages.TKB3_ex_DescInfo,Messages.TKB3_ex_TKBO0Fun1ClearConditionDescType1);
		this.setActualInput(str);
	}
	
	
	

}
