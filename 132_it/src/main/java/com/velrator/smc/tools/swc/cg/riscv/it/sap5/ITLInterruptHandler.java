/*
 * Interrupt handler that records a handler name when it is constructed and applies that name when
 * it is attached to a binding.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class ITLInterruptHandler extends AbstractInterruptHandler
{

    /** The full name. */
    private String isrFull;

    /**
     * 
     * 
     * @param isr
     *            The isr.
     */
    public ITLInterruptHandler(String isr)
    {
        super();
        this.isrFull = isr;

    }

    /**
     * 
     * 
     * @param binding
     *            The binding.
     * @see com.velrator.smc.service.interrupt.AbstractInterruptHandler#attachTo(com.velrator.smc.service.interrupt.IInterruptBinding)
     */
    @Override
    public void attachTo(IInterruptBinding binding)
    {
        super.attachTo(binding);
        // The base attachment runs first, and then the stored name is set as the handler, so the
        // name is applied again on every attach call.
        this.setHandler(isrFull);
    }

}
