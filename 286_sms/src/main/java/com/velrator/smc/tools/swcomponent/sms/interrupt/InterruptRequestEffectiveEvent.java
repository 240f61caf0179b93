/*
 * Carries the interrupt request whose effective flag changed to IInterruptRequestEffectiveListener
 * callbacks.
 */
package com.velrator.smc.tools.swcomponent.sms.interrupt;

public class InterruptRequestEffectiveEvent{

    private IInterruptRequest request;

    public InterruptRequestEffectiveEvent(IInterruptRequest request){
        this.request = request;
    }

    public IInterruptRequest getInterruptRequest(){
        return this.request;
    }

}
