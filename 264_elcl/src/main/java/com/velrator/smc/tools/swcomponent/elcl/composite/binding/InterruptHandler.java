/*
 * Names the interrupt handler after the display name of the binding source, as
 * "r_<name>_interrupt", or "r_<name>_<isr>" when an isr suffix was given.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class InterruptHandler extends AbstractInterruptHandler {
	private String isr;

	public InterruptHandler() {
	}

	public InterruptHandler(String isr) {
		this.isr = isr;
	}

	/**
	 * Example: source display "ELC" with isr "ovf" gives "r_ELC_ovf".
	 */
	private String createHandler() {
		String configurationName = getBinding().getSource().getDisplay();
		if (isr == null) {
			return "r_" + configurationName + "_interrupt";
		} else {
			return "r_" + configurationName + "_" + isr;
		}

	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		// Must run first so that getBinding returns this binding when the name is built.
		super.attachTo(binding);
		setHandler(createHandler());
	}

}
