/*
 * Derives the internal sampling range like its parent, with min 0 at a B:AD ratio of 0.5 and 5 AD
 * cycles otherwise, then raises min to at least 5.0.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

public class InternalSamplingValueCalculatorRX23T extends InputSamplingValueCalculator5 {

	@Override
	protected void setRange(){
		 double freqB =(Double)inputClockB.getValue();
		 double freqAD =(Double)inputADClock.getValue();
		 double min2 = 5.0;
		 if((Double.compare(freqB, 0) != 0) && (Double.compare(freqAD, 0) != 0)){
			pclkb = freqB/1000000.0;
			adpclk = freqAD/1000000.0;
			 
			double tmpBASE = pclkb/adpclk;
			double min1 = 0.0;

			 
			if (Double.compare(tmpBASE, 0.5) == 0){
			    	min = Double.valueOf(df.format(min1/adpclk));
			}
			else{
			    	min = Double.valueOf(df.format(min2/adpclk));
			}
			max = Double.valueOf(df.format(255.0 / adpclk));
		 }
		
		// This runs even when a clock is zero, so min ends at 5.0 unless the cycle-based value is
		// larger.
		if (min > min2){
			min = Double.valueOf(df.format(min));
			}else{
				min = Double.valueOf(df.format(min2));
			}
	}
}
