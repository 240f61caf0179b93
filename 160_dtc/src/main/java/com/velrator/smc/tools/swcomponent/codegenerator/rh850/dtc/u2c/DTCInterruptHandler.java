/*
 * Interrupt handler that carries a fixed ISR name: attachTo performs the base attachment first,
 * then sets that stored name as the handler.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class DTCInterruptHandler extends AbstractInterruptHandler
{

	/**
	 * Name given at construction, applied again on every attachTo call.
	 */
	private String isrFull;
	
	public DTCInterruptHandler(String isr) 
	{
		this.isrFull = isr;
	}

	@Override
    public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		setHandler(this.isrFull);
	}
	
}
