/*
 * Sets the DSH sampling range from the ADC clock: at least 0.4 and at least 4 clock periods, and
 * at most 255 clock periods.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class DSHSampleValueCalculator1B extends IntSampleValueCalculator{

    double minDSH = 0.4;

    @Override
    protected void setRange() {
        min = 0.4 ;

        int m = (int) (0.4 * adclk);
        m = checkMin(m);
        if( m / adclk > min) {
            min = Double.valueOf(df.format(m / adclk));
        }

        // Example: with adclk 20, 4.0/20 is 0.2, so the 0.4 floor stands; with adclk 5, 4.0/5
        // raises min to 0.8.
        if(min < Double.valueOf(df.format(4.0 / adclk)) ) {
            min = Double.valueOf(df.format(4.0 / adclk));
        }

        max = Double.valueOf(df.format(255.0 / adclk));
    }


    protected int checkMin(int m) {

        if (m * (1.0 / adclk) < 0.4) {
            m++;
            checkMin(m);
        }
        return m;
    }
}
