/*
 * Fills an item with a quarter of the PCLK clock, recalculated when the PCLK socket changes. The
 * actual-input and register-value steps do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

/**
 * The Class Sample4ValueCalculator.
 */
public class Sample4ValueCalculator extends AbstractItemValueCalculator {

	/** The input pclk. */
	protected IInputSocket inputPclk;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		inputPclk = source.getInputSocket("PCLK");
		// This is registered after the parent's own triggers, so a PCLK change also triggers
		// recalculation.
		registerCalculateTrigger(inputPclk);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator#calculateInput()
	 */
	@Override
	protected void calculateInput() {
		IItem item = getItem();
		
		IAllocatableOptionSource source = getItem().getOption().getPeers();
		// The socket is looked up again here, so the value does not depend on
		// registerCalculateTriggers having run.
		inputPclk = source.getInputSocket("PCLK");
		
		double clovalue = (Double) inputPclk.getValue() / 4;
		
		// The cast truncates: a PCLK of 50.0 gives 12.5, which is stored as "12".
		int input = (int)clovalue;
		
		item.setInput(String.valueOf(input));
	}

	@Override
	protected void calculateActualInput() {
	}

	@Override
	protected void calculateRegisterValue() {
	}

}
