/*
 * Tag calculator that prints the SR0 initial value item as eight zero-padded upper-case hex
 * digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.ip1;

public class SR0InitialValueTagCalculator extends AbstractSOMPTagCalculator {

    @Override
    protected void initParams() {

        hexValueLength = IP1Constants.HEX_LENGTH_VALUE;
        optId = IP1Constants.OPTION_SR0_INITIAL_VALUE;
        itmId = IP1Constants.ITEM_SR0_INITIAL_VALUE;
    }

}
