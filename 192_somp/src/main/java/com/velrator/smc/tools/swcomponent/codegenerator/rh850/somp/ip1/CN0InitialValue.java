/*
 * Value calculator that bounds the CN0 initial value input to the range 0 through 16777215.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class CN0InitialValue extends AbstractSOMPValueCalculator {

    @Override
    protected void initMinMaxValue() {

        minValue = IP1Constants.MIN_CN0_VALUE;
        maxValue = IP1Constants.MAX_CN0_VALUE;
    }

}
