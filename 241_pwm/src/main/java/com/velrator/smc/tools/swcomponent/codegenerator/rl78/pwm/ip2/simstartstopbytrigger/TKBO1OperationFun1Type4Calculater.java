/*
 * Gives a setting item the Type4 clear-condition description as its displayed text. That text is
 * refreshed whenever the peer option TKBO1OperationFun1 changes. Nothing else about the item is
 * calculated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class TKBO1OperationFun1Type4Calculater extends
		AbstractItemValueCalculator{

	@Override
	protected void registerCalculateTriggers() {

		IAllocatableOptionSource allo = this.getItem()
				.getOption().getPeers();
		IOption clearlevel = allo.getOption("TKBO1OperationFun1");
		// Registers the sibling option so that its changes trigger a recalculation of this item.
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
		// The full DescInfo text is the search target, so the Type4 clear-condition message is
		// what gets set.
		String actualInput=Messages.TKB3_ex_DescInfo.replace(Messages.TKB3_ex_DescInfo, 
				Messages.TKB3_ex_TKBO1Fun1ClearConditionDescType4);
		this.setActualInput(actualInput);
	}
}
