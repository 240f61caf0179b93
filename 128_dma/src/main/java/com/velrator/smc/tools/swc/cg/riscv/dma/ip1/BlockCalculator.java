/*
 * Count calculator whose range is fixed at 1 to 256 (0x100), whatever the transfer mode.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

public class BlockCalculator extends CountCalculator {

    @Override
    protected void updateInputRange() {
        max = 0x100;
        min = 1;

        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }
}
