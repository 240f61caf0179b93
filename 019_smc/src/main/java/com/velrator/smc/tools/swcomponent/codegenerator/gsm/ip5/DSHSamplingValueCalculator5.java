/*
 * Sets the DSH sampling range from adclk: the minimum is at least 0.4, rounded up to whole clock
 * cycles, and the maximum is 255 cycles.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;

public class DSHSamplingValueCalculator5 extends InSampleValueCalculator
{

    @Override
    protected void setRange()
    {
        min = 0.4;
        // For example, with adclk 32, 12.8 truncates to 12. Since 12/32 is below 0.4, checkMin
        // gives 13, so min is 13/32 and max is 255/32.
        int m = (int) (0.4 * adclk);
        m = checkMin(m);
        if (m / adclk > min)
        {
            min = Double.valueOf(df.format(m / adclk));
        }
        max = Double.valueOf(df.format(255D/adclk));
    }
    
    protected int checkMin(int m)
    {
        if(m * (1/adclk) < 0.4D)
        {
            checkMin(++m);
        }
        return m;
    }

}
