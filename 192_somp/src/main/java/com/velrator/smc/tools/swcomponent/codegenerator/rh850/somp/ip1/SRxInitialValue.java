/*
 * Value calculator that bounds an SR initial value input to the range 0 through 16777215.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class SRxInitialValue extends AbstractSOMPValueCalculator {

    @Override
    protected void initMinMaxValue() {

        minValue = IP1Constants.MIN_SR_VALUE;
        maxValue = IP1Constants.MAX_SR_VALUE;
    }

}
