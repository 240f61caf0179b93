/*
 * Keeps the given ISR name and sets it as the handler each time the handler is attached to a
 * binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class ITLInterruptHandler extends AbstractInterruptHandler {

	private String isrFull;

	public ITLInterruptHandler(String isr) {
		isrFull = isr;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		setHandler(isrFull);
	}

}
