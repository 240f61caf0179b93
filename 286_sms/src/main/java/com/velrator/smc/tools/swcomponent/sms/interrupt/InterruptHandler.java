/*
 * Builds an interrupt handler name from the bound source's display name and the ISR name, and
 * rebuilds it whenever the source reports a name change while attached.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.service.interrupt.InterruptSourceNameEvent;

public class InterruptHandler extends AbstractInterruptHandler
{

    private String isr;
    
    public InterruptHandler(String isr)
    {
        this.isr = isr;
    }

    private String createHandler()
    {
        String configurationName = getBinding().getSource().getDisplay();
        
        // For example, source display cfg1 and ISR isr give r_cfg1_isr.
        return "r_" + configurationName + "_" + isr;
    }

    public void setISR(String isr)
    {
        // Only stores the value; the handler name picks it up on the next attach or source name
        // change.
        this.isr = isr;
    }

    @Override
    public void attachTo(IInterruptBinding binding)
    {
    	super.attachTo(binding);
        // The binding must already have a source, since both createHandler and the listener
        // registration read it.
        setHandler(createHandler());
        binding.getSource().addNameListener(nameListener);
    }

    @Override
    public void detachFrom(IInterruptBinding binding)
    {
    	super.detachFrom(binding);
        binding.getSource().removeNameListener(nameListener);
    }

    private IInterruptSourceNameListener nameListener = new IInterruptSourceNameListener()
    {

        @Override
        public void nameChanged(InterruptSourceNameEvent event)
        {
        	setHandler(createHandler());
        }
    };
}
