/*
 * Interrupt handler that keeps the ISR name given at construction. After the base class attaches
 * it to a binding, it sets its handler name to that ISR name with an r_ prefix, so x becomes r_x.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class GTMErrorInterruptHandler extends AbstractInterruptHandler
{
	
	private String isrFull;
	
	public GTMErrorInterruptHandler(String isr)
	{
		isrFull = isr;
	}
		
	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		String isr = "r_"+isrFull;
		
		setHandler(isr);
		
	}
}
