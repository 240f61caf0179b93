/*
 * Sets the inherited intPrio field to IP1Constants.ELC_SWEVT0.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

public class Int0ComplexCondition extends ELCSettingComplexCondition {
    public Int0ComplexCondition() {
        this.intPrio = IP1Constants.ELC_SWEVT0;
    }
}
