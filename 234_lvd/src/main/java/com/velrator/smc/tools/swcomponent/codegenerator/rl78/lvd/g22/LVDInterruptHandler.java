/*
 * Interrupt handler that runs the inherited attach step and then sets the ISR name given at
 * construction as the binding's handler.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g22;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class LVDInterruptHandler extends AbstractInterruptHandler
{

    private String isrFull;

    public LVDInterruptHandler( String isr )
    {
        isrFull = isr;
    }

    @Override
    public void attachTo( IInterruptBinding binding )
    {
        super.attachTo( binding );
        setHandler( isrFull );
    }

}
