/*
 * Callback fired when an interrupt request's effective state changes.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

public interface IInterruptRequestEffectiveListener
{
    
    public void effectiveChanged(InterruptRequestEffectiveEvent event);
}
