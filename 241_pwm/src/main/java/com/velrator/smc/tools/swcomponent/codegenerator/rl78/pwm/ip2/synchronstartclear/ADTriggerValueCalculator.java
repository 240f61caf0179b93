/*
 * Passes the A/D trigger item's input to calculateLongInput with bounds 0x0 to 0xFFFF, then stores
 * that input unchanged as the register value. No actual value is derived.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;

public class ADTriggerValueCalculator extends AbstractItemValueCalculator{
	@Override
	protected void registerCalculateTriggers(){
		super.registerCalculateTriggers();
	}

	@Override
	protected void calculateInput(){
		// The bounds come from getMaxRegister and getMinRegister, so a subclass can change the
		// range by overriding them.
		calculateLongInput(getItem().getInput(), getMaxRegister(), getMinRegister());						
	}

	protected void calculateActualInput() {
		// not use
	}
	
	protected void calculateRegisterValue() {
		// There is no scaling: an input of 1000 gives a register value of 1000.
		setRegisterValue((long)getInput());	
	}

	protected int getMaxRegister() {
		return 0xFFFF;
	}

	protected int getMinRegister() {
		return 0x0;
	}
}
