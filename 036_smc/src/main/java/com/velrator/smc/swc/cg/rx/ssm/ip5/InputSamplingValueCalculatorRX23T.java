/*
 * Sets the allowed input sampling-time range from the B and AD clocks. The maximum is 255 AD
 * cycles. The minimum is 0 when the B clock is exactly half the AD clock, and 5 AD cycles
 * otherwise.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class InputSamplingValueCalculatorRX23T extends IntSampleValueCalculator {
	protected IInputSocket inputClockB;
    protected double pclkb;
    protected double adpclk;
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = getItem().getOption().getPeers();
        inputClockB = source.getInputSocket("CountingClockB");
        // The B clock is registered as a trigger alongside those the superclass registers, so the
        // range follows it.
        registerCalculateTrigger(inputClockB);
    }

    @Override
    protected void setRange() {
    	double freqB =(Double)inputClockB.getValue();
    	double freqAD =(Double)inputADClock.getValue();
    	
    	// Both clock values must be non-null. If either is zero, min and max keep their previous
    	// values, and the ratio below is never formed.
    	if((Double.compare(freqB, 0)== 0) || (Double.compare(freqAD, 0) == 0)){
    		return;
    	}
    	pclkb = freqB/1000000.0;
    	adpclk = freqAD/1000000.0;
    	
    	double tmpBASE = pclkb/adpclk;
    	double min1 = 5.0;
    	double min2 = 0.0;
    	
    	// Values of 16,000,000 and 32,000,000 give a ratio of 0.5, so min = 0.0; at 32,000,000 for
    	// both, min = 5/32 = 0.156.
    	if (Double.compare(tmpBASE, 0.5) == 0){
    		min = Double.valueOf(df.format(min2/adpclk));
    	}
    	else{
    		min = Double.valueOf(df.format(min1/adpclk));
    	}
        max = Double.valueOf(df.format(255.0 / adpclk));
    }

}
