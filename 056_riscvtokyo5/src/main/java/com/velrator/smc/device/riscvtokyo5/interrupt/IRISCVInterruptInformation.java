package com.velrator.smc.device.riscvtokyo5.interrupt;

import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.Collection;

/**
 * The interface show how to get the information of interrupt for RISCV.
 *
 */
public interface IRISCVInterruptInformation extends IInterruptInformation {
    /**
     * Get the interrupt type of the Interrupt.<br>
     * 
     * @see  {@link InterruptType}
     * 
     * @return the interrupt type of the Interrupt
     */
    InterruptType getType();
    
    String getGroup();
    
    String getExceptionSourceCode();
    
    /**
     * InterruptFunctionType has only NORMAL, so every function in this collection is of that type.
     */
    Collection<IRISCVInterruptFunction> getNormalFunctions();
}
