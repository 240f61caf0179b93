/*
 * Reuses the group A calculator but recomputes the conversion time and publishes timeSCANB instead
 * of timeSCANA.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

public class ConvertTimeGrpBCalculatorIP1 extends ConvertTimeGrpACalculatorIP1 {

    @Override
    protected void calculateInput() {
        calculateConvertTime();
        setInput(timeSCANB);
    }

    @Override
    protected void calculateActualInput() {
        setActualInput(Double.toString(timeSCANB));
    }
}
