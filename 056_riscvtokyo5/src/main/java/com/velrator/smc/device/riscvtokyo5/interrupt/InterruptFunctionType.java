package com.velrator.smc.device.riscvtokyo5.interrupt;

/**
 * The enumeration provides the function type of interrupt.<br>
 * 
 */
public enum InterruptFunctionType {
    /**
     * If a interrupt is normal function,return this type.<br>
     */
    NORMAL;
}
