package com.velrator.smc.device.riscvtokyo5.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

/**
 * The interface show how get the information of interrupt function of one interrupt.
 *
 */
public interface IRISCVInterruptFunction extends IInterruptFunction {
    /**
     * Get the interrupt function type of the Interrupt.<br>
     * 
     * @see  {@link InterruptFunctionType}
     * 
     * @return the interrupt function type of the Interrupt
     */
    InterruptFunctionType getType();
    
    /**
     * The number is returned as a String, not an int, so callers that compare or sort it must
     * parse it first.
     */
    String getNo();
    
    String getPeripheralName();
    
    boolean getDTCTrigger();
    
    boolean getDMACTrigger();
    
    String getTriggerDescription();
}
