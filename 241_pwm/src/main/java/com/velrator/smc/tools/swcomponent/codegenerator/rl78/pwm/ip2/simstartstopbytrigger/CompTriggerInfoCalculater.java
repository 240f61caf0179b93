/*
 * Builds the information text for a comparator trigger. It recalculates when the comparatorSignal
 * option changes, and sets no input issue or register value. calculateActualInput swaps one
 * character of the message for one character of the selected option id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public final class CompTriggerInfoCalculater extends AbstractItemValueCalculator {
	private IOption triggerSource;

	/** {@inheritDoc} */
	@Override
	protected void registerCalculateTriggers() {
        IAllocatableOptionSource peers = getItem().getOption().getPeers();
        this.triggerSource = peers.getOption("comparatorSignal"); //$NON-NLS-1$
        registerCalculateTrigger(this.triggerSource);
	}

	/** {@inheritDoc} */
	@Override
	protected void calculateInput() {
		
	}

	/** {@inheritDoc} */
	@Override
	protected void calculateRegisterValue() {
		
	}
	

	/** {@inheritDoc} */
	@Override
	protected void calculateActualInput() {
		String info = Messages.TKB3_ex_InfoSetCOMP0;
		// Takes the character second from the end of the message. replace then swaps every
		// occurrence of that character, not only the one at that position.
		String comparator = info.substring(info.length() - 2, info.length() - 1);
		// The selected option id must be at least 11 characters long, or substring throws.
		info = info.replace(comparator,triggerSource.getSelection().getId().substring(10, 11));
		this.setActualInput(info);
	}

	
	
	
}
