package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f25;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

/**
 * LVD InterruptHandler
 * 
 */
public class LVDInterruptHandler extends AbstractInterruptHandler {

    private String isrFull;

    /**
     * Constructor.
     * 
     * @param isr interrupt service routine name
     */
    public LVDInterruptHandler(String isr) {
        super();
        isrFull = isr;
    }

    /**
     * Attach to the InterruptBinding.
     * 
     * @param binding IInterruptBinding
     */
    @Override
    public void attachTo(IInterruptBinding binding) {
        super.attachTo(binding);
        // Runs after the base attach, so every binding this handler joins gets the routine name
        // given to the constructor.
        setHandler(isrFull);
    }

}
