/*
 * Interrupt priority that is set to the fixed value 3 on attachment and has no link to a module
 * property, so the refresh methods of FeatureInterruptBinding leave it unchanged.
 */
package com.velrator.smc.tools.swcomponent.faa.allocate.binding;

import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class InterruptNoPriority extends AbstractInterruptPriority {

	public InterruptNoPriority() {
	}

	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);

		this.initPriority(3);
	}
}
