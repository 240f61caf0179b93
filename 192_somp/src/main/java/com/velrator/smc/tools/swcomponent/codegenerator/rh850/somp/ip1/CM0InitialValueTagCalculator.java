/*
 * Tag calculator that prints the CCU0 compare value item as eight zero-padded upper-case hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class CM0InitialValueTagCalculator extends AbstractSOMPTagCalculator {

    @Override
    protected void initParams() {

        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_CCU0_COMPARE_VALUE;
        itmId = IP1Constants.ITEM_CCU0_COMPARE_VALUE;
    }

}
