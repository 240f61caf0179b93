/*
 * Overrides gettED to add reciprocal pclkb and adpclk periods, with clock counts chosen by the
 * clock ratio.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ConvertTimeGrpACalculatorIP2;

public class ConvertTimeGrpACalculatorRX23EB extends ConvertTimeGrpACalculatorIP2 {

    @Override
    protected double gettED() {
        // Only an exact ratio of 2 takes this branch; for example, pclkb 16 and adpclk 32 give
        // 2/16 + 2/32 = 0.1875.
        if ((adpclk / pclkb) == 2.0) {
            // 2 pclkb + 2 adpclk
            return (2.0 / pclkb + 2.0 / adpclk);
        } else {
            // 1 pclkb + 3 adpclk
            return (1.0 / pclkb + 3.0 / adpclk);
        }
    }
}
