/*
 * Limits year input to 2000 through 2099 and sets the string bounds from the numeric ones.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

public class YearValueCalculator extends AbstractSimpleValueCalculator
{

    @Override
    protected void updateInputRange()
    {
        min = 2000;
        max = 2099l;
        sMax = String.valueOf(max);
        sMin = String.valueOf(min);
    }

}
