/*
 * Sets the allowed sampling value range for an internal temperature input from the inherited clock
 * value adclk, and reports an invalid clock range issue.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InSampleValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.InvalidClkRangeIssue;

public class TempInternalInputSamplingCalculator7 extends InSampleValueCalculator
{
    @Override
    protected void setRange()
    {
    	// Example: adclk 2 gives d = 2.5, which is not above 5, so min is 5 and max is 255 / 2 =
    	// 127.5, each rounded through df.
    	double d =  (double)5 / adclk;
    	
    	if( Double.parseDouble(df.format(d)) > 5){
    	min = Double.valueOf(df.format( (double)5 / adclk));
    	}else{
    		
    	min = Double.valueOf(df.format( (double)5));	
    	}
    	
        max = Double.valueOf(df.format( (double)255 / adclk));
    }
    
    @Override
    protected void setInvalidRangeIssue()
    {
        InvalidClkRangeIssue issue = new InvalidClkRangeIssue();
        issue.setClockRange("<=51", "PCLKD");
        setIssue(issue);
    }
}
