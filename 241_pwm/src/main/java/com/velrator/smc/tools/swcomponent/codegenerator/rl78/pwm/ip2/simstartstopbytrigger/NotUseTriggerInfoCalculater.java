/*
 * Gives its item an empty actual-input text, recomputed each time the peer option intSignal
 * changes. It sets no input or register value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class NotUseTriggerInfoCalculater extends AbstractItemValueCalculator {
	

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = this
				.getItem().getOption().getPeers();
		
		IOption intSignal = optionSource.getOption("intSignal");//$NON-NLS-1$
		
		this.registerCalculateTrigger(intSignal);
	}

	@Override
	protected void calculateInput() {

	}

	@Override
	protected void calculateRegisterValue() {
	}

	@Override
	protected void calculateActualInput() {
		// Replacing the whole message with an empty string always leaves an empty string, whatever
		// text the bundle holds.
		String str = Messages.TKB3_ex_DescInfo;
		str = str.replace(Messages.TKB3_ex_DescInfo,"");
		this.setActualInput(str);
	}


}
