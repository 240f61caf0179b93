package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

/**
 * Helpers shared by the DTC calculators; it is never instantiated.
 */
public final class IP1DTCConstants {

    private IP1DTCConstants() {
    }

    /**
     * Parses a decimal or "0x"/"0X" prefixed hexadecimal value; text that is no such number gives
     * output back unchanged.
     */
    public static long parseIntVal(long output, String value) {
        try {
            if (value.startsWith("0x") || value.startsWith("0X")) {
                return Long.parseLong(value.substring(2), 16);
            }
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return output;
        }
    }
}
