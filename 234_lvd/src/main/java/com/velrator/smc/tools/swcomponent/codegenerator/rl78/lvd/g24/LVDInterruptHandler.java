/*
 * Interrupt handler that, once attached to a binding, sets its handler name to the ISR string
 * given at construction, after the base attach has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g24;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class LVDInterruptHandler extends AbstractInterruptHandler {

	private String isrFull;
	
	public LVDInterruptHandler(String isr) {
		isrFull = isr;
	}
	
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		
		setHandler(isrFull);
	}
}
