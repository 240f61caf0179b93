/*
 * Names a binding's interrupt handler, once attached, from the source's display text and an
 * optional isr suffix.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class InterruptHandler extends AbstractInterruptHandler {

	private String isr;

	public InterruptHandler(String isr) {
		this.isr = isr;
	}
	
	private String createHandler() {
		// For a source displayed as cfg0, this gives r_cfg0_interrupt when isr is null and
		// r_cfg0_rx when isr is rx.
		String configurationName = this.getBinding().getSource().getDisplay();

		if (this.isr == null) {
			return "r_" + configurationName + "_interrupt";
		} else {
			return "r_" + configurationName + "_" + this.isr;
		}
	}
	
	public void attachTo(IInterruptBinding binding) {
		// super.attachTo runs first because createHandler reads the binding through getBinding.
		super.attachTo(binding);

		this.setHandler(this.createHandler());
	}
}
