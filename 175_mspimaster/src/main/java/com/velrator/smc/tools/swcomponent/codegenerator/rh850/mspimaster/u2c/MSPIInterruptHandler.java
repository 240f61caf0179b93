package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2c;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class MSPIInterruptHandler extends AbstractInterruptHandler {

	private String isrFull;
	
	public MSPIInterruptHandler(String isr){
		this.isrFull = isr;
	}

	/* Attaches to the binding and sets the full ISR name as handler.
	 * 
	 * Don't reset the function ID here.
	 */
	@Override
	public void attachTo(IInterruptBinding binding) {
		super.attachTo(binding);
		// Called after super.attachTo so the full ISR name given at construction is the handler
		// once attached.
		setHandler(isrFull);
	}
}
