/*
 * Derives the group A scan conversion time through the inherited calculateConvertTime and
 * publishes timeSCANA as the input value and, as text, the actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractConvTimeCalculator;

public class ConvertTimeGrpACalculatorIP1 extends AbstractConvTimeCalculator  {

    protected void calculateRegisterValue() {

    }

    protected void calculateInput() {
        calculateConvertTime();
        setInput(timeSCANA);
    }

    protected void calculateActualInput() {
        setActualInput(Double.toString(timeSCANA));
    }

}
