package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

/**
 * The Class GPTInterruptHandler.
 */
public class GPTInterruptHandler extends AbstractInterruptHandler {
	/** The isr name. */
	private String isrFull;
	
	/**
	 * Instantiates a new GPT's interrupt handler.
	 *
	 * @param isr the isr
	 */
	public GPTInterruptHandler (String isr) {
		this.isrFull = isr;
	}
	
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		// The stored ISR name is set after the base attach, so the binding is in place when the
		// handler is assigned.
		setHandler(isrFull);
	}

}
