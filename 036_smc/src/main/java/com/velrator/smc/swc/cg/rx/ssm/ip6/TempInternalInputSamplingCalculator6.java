/*
 * Sets the allowed sampling-value range for temperature and internal inputs from adclk: the
 * minimum is the larger of 5.0/adclk and 5.0, the maximum is 255.0/adclk, and both pass through
 * df.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b.InvalidClkRangeIssue;

public class TempInternalInputSamplingCalculator6 extends IntSampleValueCalculator {

    /**
     * Set range 
     */
    @Override
    protected void setRange() {
        double min1 = Double.parseDouble(df.format(5.0 / adclk));
        double min2 = 5.0;
        // E.g. adclk 0.5 gives min1 10.0, above 5.0, so min is 10.0; max is 510.0.
        if (min1 > min2) {
            min = Double.valueOf(df.format(min1));
        } else {
            min = Double.valueOf(df.format(min2));
        }
        max = Double.valueOf(df.format(255.0 / adclk));       
    }

    @Override
    protected void setInvalidRangeIssue() {
        InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
        issue.setClockRange("<=51", "PCLKD");
        setIssue(issue);
    }
}
