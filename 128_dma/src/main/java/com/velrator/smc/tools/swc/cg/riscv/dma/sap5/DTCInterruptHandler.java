package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

/**
 * This class represent the ISR function in DTC
 */
public class DTCInterruptHandler extends AbstractInterruptHandler
{
    /**
     * Name of ISR function
     */
    private String isrFull;

    /**
     * Constructor of DTC ISR
     *
     * @param isr the name of ISR function
     */
    public DTCInterruptHandler(String isr)
    {
        this.isrFull = isr; // full ISR function name
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.service.interrupt.AbstractInterruptHandler#attachTo()
     */
    @Override
    public void attachTo(IInterruptBinding binding)
    {
        super.attachTo(binding);
        // The base class attaches the binding first; only then is the handler name set on it,
        // using the ISR name given to the constructor unchanged.
        setHandler(isrFull);
    }
}
