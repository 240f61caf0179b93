/*
 * Interrupt handler whose handler name is set on attach: the base attach runs first, then the name
 * becomes "r_" followed by the ISR name passed to the constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class GTMErrorInterruptHandler extends AbstractInterruptHandler {
	private String isrFull;

	public GTMErrorInterruptHandler(String isr) {
		isrFull = isr;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		setHandler("r_" + isrFull);
	}
}
