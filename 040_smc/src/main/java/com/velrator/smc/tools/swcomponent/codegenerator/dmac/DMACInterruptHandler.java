package com.velrator.smc.tools.swcomponent.codegenerator.dmac;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

/**
 * The Class DMACInterruptHandler.
 */
public class DMACInterruptHandler extends AbstractInterruptHandler
{
    /**
     * Holds the ISR name passed to the constructor. It is never changed afterwards.
     */
    private String isrFull = null;
    
    /**
     * Instantiates a new DMAC interrupt handler.
     *
     * @param isrFull the isr full
     */
    public DMACInterruptHandler(String isrFull)
    {
        this.isrFull = isrFull;
    }
    
	/*
	 * (non-Javadoc)
	 * @see com.velrator.smc.service.interrupt.AbstractInterruptHandler#attachTo(com.velrator.smc.service.interrupt.IInterruptBinding)
	 */
	@Override
	public void attachTo(IInterruptBinding binding)
	{
		// The base attach runs first, so the handler name is set on the binding just attached.
		super.attachTo(binding);
        setHandler(isrFull);
	}

}
