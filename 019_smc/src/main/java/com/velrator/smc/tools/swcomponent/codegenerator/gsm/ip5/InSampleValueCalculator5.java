/*
 * Recomputes the in-sample value range from clock B and the AD clock, both converted from Hz to
 * MHz. When either clock is zero, clkb, adclk and the range keep their previous values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.InSampleValueCalculatorIP2;

/** Calculate the in-sample value range of InSample value option
 * 
 */
public class InSampleValueCalculator5 extends InSampleValueCalculatorIP2
{
    @Override
    protected void setRange()
    {
        double freqB = ((Double) inputClockB.getValue()).doubleValue();
        double freqAD = ((Double) inputADClock.getValue()).doubleValue();
        
        if(Double.compare(freqB, 0) != 0 && Double.compare(freqAD, 0) != 0)
        {
            clkb = freqB / 1000000.0;
            adclk = freqAD / 1000000.0;
            
            double clkRatio = clkb/adclk;
            // Ratios of exactly 1, 2, 4 or 8 allow 5 ADCLK cycles, and any other ratio needs 6.
            // For example, 64 MHz over 32 MHz is 2, which gives min 5/32 and max 255/32 before df
            // formatting.
            if (Double.compare(clkRatio, 1.0D)!=0
                    && Double.compare(clkRatio, 2.0D) != 0
                    && Double.compare(clkRatio, 4.0D) != 0
                    && Double.compare(clkRatio, 8.0D) != 0) {
                min = Double.valueOf(df.format(6 / adclk));
            } else {
                min = Double.valueOf(df.format(5 / adclk));
            }
            max = Double.valueOf(df.format(255/adclk));
                        
        }
        
    }

}
