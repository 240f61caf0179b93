/*
 * Reuses the group A timing calculation but reports the group B scan time as the input and the
 * actual input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

public class ConvertTimeGrpBCalculator5 extends ConvertTimeGrpACalculator5
{
    @Override
    protected void calculateInput()
    {
        calculateConvertTime();
        setInput(timeSCANB);
    }

    @Override
    protected void calculateActualInput()
    {
        setActualInput(Double.toString(timeSCANB));
    }

}
