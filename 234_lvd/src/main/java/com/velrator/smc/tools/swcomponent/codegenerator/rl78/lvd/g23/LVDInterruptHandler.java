/*
 * Interrupt handler carrying a fixed service-routine name; on attach it runs the base attach and
 * then sets that name as the handler, as G23LVDn does with "r_lvd_interrupt".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class LVDInterruptHandler extends AbstractInterruptHandler
{
    private String isrFull;
    
    /**
     * @param isr interrupt service routine name
     */
    public LVDInterruptHandler(String isr)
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
