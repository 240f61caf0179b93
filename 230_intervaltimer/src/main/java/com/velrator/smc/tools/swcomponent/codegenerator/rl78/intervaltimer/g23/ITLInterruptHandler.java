/*
 * Interrupt handler that stores the ISR text passed to its constructor and sets it as the handler
 * when attached to a binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

//- ITL Interrupt Handler
public class ITLInterruptHandler extends AbstractInterruptHandler{
	
	private String isrFull ;
	
	public ITLInterruptHandler(String isr){
		isrFull = isr ;
	}

	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		// Set only after the inherited attachTo has returned.
		setHandler(isrFull);
	}

}
