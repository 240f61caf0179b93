/*
 * Uses the same gettED delay sum as the group A calculator, but takes both the input and the
 * actual input from timeSCANB after the conversion-time calculation.
 */
package com.velrator.smc.swc.cg.rx.gsm.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ConvertTimeGrpACalculatorIP2;

public class ConvertTimeGrpBCalculatorRX23EB extends ConvertTimeGrpACalculatorIP2 {

    @Override
    protected double gettED() {
        if ((adpclk / pclkb) == 2.0) {
            // 2 pclkb + 2 adpclk
            return (2.0 / pclkb + 2.0 / adpclk);
        } else {
            // 1 pclkb + 3 adpclk
            return (1.0 / pclkb + 3.0 / adpclk);
        }
    }

    @Override
    protected void calculateInput() {
        // Runs before timeSCANB is read as the input.
        calculateConvertTime();
        setInput(timeSCANB);
    }

    @Override
    protected void calculateActualInput(){
        setActualInput(Double.toString(this.timeSCANB));
    }
}
