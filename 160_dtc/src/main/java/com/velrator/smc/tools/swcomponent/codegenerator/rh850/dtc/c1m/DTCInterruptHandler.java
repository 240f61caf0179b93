/*
 * Interrupt handler holding the ISR name given at construction and setting it as the handler each
 * time it is attached, after the base attach runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class DTCInterruptHandler extends AbstractInterruptHandler {

	private String isrFull = null;
	
	public DTCInterruptHandler(String isr) {
		this.isrFull = isr;
	}
	
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		setHandler(isrFull);
	}
}
