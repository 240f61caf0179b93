/*
 * Computes a wait count for a tag as ICLK in MHz times 20/3, rounded up to a whole number and
 * never below 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IICWaitingTime2TagValue extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket inputClock = source.getInputSocket("ICLK");
		IInputSocket inputClock_Max = source.getInputSocket("ICLK_MAX");
		// Both socket values must be Double for these casts; a zero ICLK falls back to ICLK_MAX.
		double InputClockValue = (double)inputClock.getValue();
		if( InputClockValue == 0){
			InputClockValue = (double)inputClock_Max.getValue();
		}		
		double value = (InputClockValue / 1000000 * 20.0 / 3.0);  
		// Rounds up: 32 MHz gives 213.33, then 214.33, truncated to 214. A whole value is kept as
		// it is.
		if ( value > (int)value ) {
			value = value + 1;
		}
		if ( 1 > value ) {
			value = 1;
		}
		return String.valueOf((int)(value));
		
	}

}
