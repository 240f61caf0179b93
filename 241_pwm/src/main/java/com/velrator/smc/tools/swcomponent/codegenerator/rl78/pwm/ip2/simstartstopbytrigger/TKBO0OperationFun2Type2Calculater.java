/*
 * Supplies fixed display text for one setting item. When the peer option TKBO0OperationFun2
 * changes, the text becomes the Type2 operation-mode message. Input and register value stay
 * untouched, so only this text reflects the selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class TKBO0OperationFun2Type2Calculater extends
		AbstractItemValueCalculator{

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource allo = this.getItem()
				.getOption().getPeers();
		IOption clearlevel = allo.getOption("TKBO0OperationFun2");
		// Registering the sibling option as a trigger makes the framework recalculate this item
		// whenever that option changes.
		registerCalculateTrigger(clearlevel);
	}
	@Override
	protected void calculateInput() {
		
	}

	@Override
	protected void calculateRegisterValue() {
		
	}

	@Override
	protected void calculateActualInput() {
		// The replace targets the entire DescInfo string, so the Type2 message replaces it.
		String actualInput=Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo, 
				Messages.TKB3_ex_TKBO0Fun2OperationModeDescType2);
		this.setActualInput(actualInput);
	}

}
