/*
 * Sets the inherited intPrio field to IP1Constants.ELC_SWEVT1.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

public class Int1ComplexCondition extends ELCSettingComplexCondition {
    public Int1ComplexCondition() {
        this.intPrio = IP1Constants.ELC_SWEVT1;
    }
}
