/*
 * Interrupt handler that carries a fixed service-routine name given at construction and installs
 * it as the handler name whenever it is attached to a binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptBinding;

public class ITLInterruptHandler extends AbstractInterruptHandler {

    private String isrFull;

    public ITLInterruptHandler(String isr) {
        isrFull = isr;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachTo(IInterruptBinding binding) {
        super.attachTo(binding);
        // Runs after the base attachment, so any handler the base call sets is replaced by
        // isrFull.
        setHandler(isrFull);
    }

}
