/*
 * Computes the wait time as ceil((5 × iclkValue + 1) / 5). For example, 32 gives 161 / 5 = 32.2,
 * which rounds up to 33.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lcd.ip1;

/**
 *
 * @ClassName: RefWaitTimeCalculator
 * @Description: LCDCTimer_RefWaitTime  calculator
 */
public class RefWaitTimeCalculator extends AbstractWaitTimeCalculator {


    @Override
    protected Integer waitTimeCalculate(Double iclkValue) {
        return (int)Math.ceil((5d / (1 / iclkValue) + 1d) / 5d);
    }
}
