/*
 * Holds a fixed ISR name and sets it as the handler each time it is attached to an interrupt
 * binding, after the base class's attach step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class LVDInterruptHandler extends AbstractInterruptHandler
{
	private String isrFull;

	public LVDInterruptHandler(String isr)
	{
		this.isrFull = isr;
	}

	@Override
	public void attachTo(IInterruptBinding binding)
	{
		super.attachTo(binding);
		setHandler(isrFull);
	}
}
