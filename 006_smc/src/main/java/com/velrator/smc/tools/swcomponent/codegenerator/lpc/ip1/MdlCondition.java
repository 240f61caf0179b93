package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;

/**
 * 
 * LPC Mdl depend on Clock Condition
 * 
 * LPC allocatable must satisfy all the following conditions when the medium power consumption function is chosen.
 * ICLK FCLK PCLKA PCLKB PCLKD BCLK (If BCLK is present) ≤ 12 MHz, or ≤ 8 MHz when VCC is below 2.4 V
 * 
 * 
 */

public class MdlCondition extends ClockCondition {

    /*
     * Get the MdlCondition effective
     */
    public boolean getEffective() {

        if (!allocatable.getEnable()) {
            return false;
        }

        boolean isOpMdEnable = true;

        // initial the max value
        double ConditionFlag = 12;

        // Clock frequencies are converted from Hz to MHz
        if (inputSocketBclk != null && Double.compare(((Double) inputSocketBclk.getValue()).doubleValue(), 0d) != 0) {
            // BCLK and PCLKA are converted before the VCC block because the 2.4 V to 5.5 V message
            // lists them only when their values are positive.
            bclk = ((Double) inputSocketBclk.getValue()).doubleValue() / 1000000;
        }
        if (inputSocketPclka != null && Double.compare(((Double) inputSocketPclka.getValue()).doubleValue(), 0d) != 0) {
            pclka = ((Double) inputSocketPclka.getValue()).doubleValue() / 1000000;
        }

        // Obtain the VCC and configure the maximum frequency
        if (inputSocketPowerVol.getValue() != null) {
            // The voltage string is in millivolts. Example: "3300" gives 3.3 V and a 12 MHz limit,
            // while "2000" gives 2.0 V and an 8 MHz limit.
            vcc = Double.valueOf((String) inputSocketPowerVol.getValue()).doubleValue() / 1000;
            // A VCC outside 1.8 V to 5.5 V, or a null voltage value, keeps the 12 MHz limit and
            // leaves errMessage unchanged.
            if (1.8 <= vcc && vcc < 2.4) { // Less than 2.4
                // Below 2.4 V the message always names BCLK and PCLKA, whether or not they are
                // present.
                errMessage = Messages.errHM2d4les.replace("PCLKB", "BCLK" + Messages.comma + "PCLKA" + Messages.comma + "PCLKB");
                ConditionFlag = 8;
            } else if (2.4 <= vcc && vcc <= 5.5) { // 2.4~5.5
                String str = "";
                if (bclk > 0) {
                    str = "BCLK" + Messages.comma;
                }
                if (pclka > 0) {
                    str = str + "PCLKA" + Messages.comma;
                }
                errMessage = Messages.errM2d4abv.replace("PCLKB", str + "PCLKB");
                ConditionFlag = 12;
            }
        }

        // Clock frequencies are converted from Hz to MHz
        if (Double.compare(((Double) inputSocketIclk.getValue()).doubleValue(), 0d) != 0) {
            iclk = ((Double) inputSocketIclk.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketFclk.getValue()).doubleValue(), 0d) != 0) {
            fclk = ((Double) inputSocketFclk.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketPclkb.getValue()).doubleValue(), 0d) != 0) {
            pclkb = ((Double) inputSocketPclkb.getValue()).doubleValue() / 1000000;
        }
        if (Double.compare(((Double) inputSocketPclkd.getValue()).doubleValue(), 0d) != 0) {
            pclkd = ((Double) inputSocketPclkd.getValue()).doubleValue() / 1000000;
        }

        // The limit is inclusive, so exactly 12 MHz, or 8 MHz at low VCC, passes.
        if (iclk <= ConditionFlag && fclk <= ConditionFlag && pclka <= ConditionFlag && pclkb <= ConditionFlag
                && pclkd <= ConditionFlag && bclk <= ConditionFlag) {
            isOpMdEnable = true;
        } else {
            isOpMdEnable = false;
        }

        return isOpMdEnable;
    }

}
