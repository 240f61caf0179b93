/*
 * Sets the valid sampling range for the RX651 internal temperature input from adclk. The minimum
 * is the larger of 5 / adclk and 5.0, and the maximum is 255 / adclk, each formatted through df.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.InputSamplingValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip1.InvalidRangeIssue;

/**
 * Calculate Temperature internal sampling value for RX651
 */
public class RX651TempInternalSamplingValueCalculator  extends InputSamplingValueCalculator 
{
    @Override
    protected void setInvalidRangeIssue()
    {
        final InvalidRangeIssue issue = new InvalidRangeIssue();
        
        // The range issue is reported against PCLKD with the limit string "<=51".
        issue.setClockRange("<=51", "PCLKD");
     
        this.setIssue(issue);
    }

    @Override
    protected void setRange()
    {
        // Example with adclk 1: 5 / 1 = 5.0 is not greater than 5.0, so min becomes 5.0 and max
        // becomes 255.
        double min1 = Double.parseDouble(df.format((5 / adclk)));
        double min2 = 5.0;
        
        if (min1 > min2 )
        {
            this.min = Double.valueOf(df.format(min1));
        }
        else
        {
            this.min = Double.valueOf(df.format(min2));
        }
        
        this.max = Double.valueOf(df.format((255 / adclk)));        
        
        return;
    }

}
