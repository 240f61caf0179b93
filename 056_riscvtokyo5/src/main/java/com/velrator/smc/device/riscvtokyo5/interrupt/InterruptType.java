package com.velrator.smc.device.riscvtokyo5.interrupt;

/**
 * The enumeration provides the type of interrupt.<br>
 * 
 */
public enum InterruptType {
    /**
     * If a interrupt is normal interrupt,return this type.<br>
     */
    NORMAL;
}
