package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

/**
 * 
 * LPC depend on Clock Condition
 * 
 * LPC allocatable must satisfy all the following conditions when the lower power consumption function is chosen.
 * ICLK FCLK PCLKA PCLKB PCLKD ≤ 32.768 kHz BCLK (If BCLK is present) ≤ 32.768 kHz Main clock oscillator/HOCO/LOCO not in use
 * 
 * 
 */

public class LowCondition extends ClockCondition {

    /*
     * Get the LowCondition effective
     */
    public boolean getEffective() {

        // A disabled allocatable is reported as not effective and leaves errMessage unchanged.
        if (!allocatable.getEnable()) {
            return false;
        }

        boolean isOpMdEnable = true;
        // Clock frequencies are converted from Hz to MHz
        if (Double.compare(((Double) inputSocketIclk.getValue()).doubleValue(), 0d) != 0) {
            // Only nonzero readings overwrite the field, so a zero input keeps its current value.
            // Example: 32768 Hz / 1000000 = 0.032768 MHz, exactly the limit, which passes because
            // the test below is inclusive.
            iclk = ((Double) inputSocketIclk.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketFclk.getValue()).doubleValue(), 0d) != 0) {
            fclk = ((Double) inputSocketFclk.getValue()).doubleValue() / 1000000;
        }
        // The BCLK and PCLKA sockets may be null. When they are, bclk and pclka keep their current
        // values.
        if (inputSocketBclk != null && Double.compare(((Double) inputSocketBclk.getValue()).doubleValue(), 0d) != 0) {
            bclk = ((Double) inputSocketBclk.getValue()).doubleValue() / 1000000;
        }
        if (inputSocketPclka != null && Double.compare(((Double) inputSocketPclka.getValue()).doubleValue(), 0d) != 0) {
            pclka = ((Double) inputSocketPclka.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketPclkb.getValue()).doubleValue(), 0d) != 0) {
            pclkb = ((Double) inputSocketPclkb.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketPclkd.getValue()).doubleValue(), 0d) != 0) {
            pclkd = ((Double) inputSocketPclkd.getValue()).doubleValue() / 1000000;
        }

        // All clocks must run at sub clock speed (32.768 kHz) with main clock, HOCO and LOCO stopped
        if (iclk <= 0.032768 && fclk <= 0.032768 && pclka <= 0.032768 && pclkb <= 0.032768 && pclkd <= 0.032768 && bclk <= 0.032768
                && (Double.compare(((Double) inputSocketClockMainclk.getValue()).doubleValue(), 0d) == 0)
                && (Double.compare(((Double) inputSocketClockHococlk.getValue()).doubleValue(), 0d) == 0)
                && (Double.compare(((Double) inputSocketClockLococlk.getValue()).doubleValue(), 0d) == 0)) {
            isOpMdEnable = true;
        } else {
            // With neither BCLK nor PCLKA socket the plain errLow text is used. Otherwise "PCLKB"
            // in it is widened to "BCLK, PCLKA, PCLKB".
            if (inputSocketBclk == null && inputSocketPclka == null) {
                errMessage = Messages.errLow;
                isOpMdEnable = false;
            } else {
                errMessage = Messages.errLow.replace("PCLKB", "BCLK, PCLKA, PCLKB");
                isOpMdEnable = false;
            }
        }
        return isOpMdEnable;

    }

}
