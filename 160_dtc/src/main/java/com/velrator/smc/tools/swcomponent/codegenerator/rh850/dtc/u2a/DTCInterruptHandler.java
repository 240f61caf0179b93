/*
 * Interrupt handler holding one fixed ISR name, which becomes the handler whenever it is attached
 * to a binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class DTCInterruptHandler extends AbstractInterruptHandler
{
    private String isrFull;

    public DTCInterruptHandler( String isr )
    {
        this.isrFull = isr;
    }

    @Override
    public void attachTo( IInterruptBinding binding )
    {
        super.attachTo( binding );


        // Applied after the parent's attach step, so the stored name is the last handler value set
        // by this method.
        setHandler( isrFull );

    }
}
