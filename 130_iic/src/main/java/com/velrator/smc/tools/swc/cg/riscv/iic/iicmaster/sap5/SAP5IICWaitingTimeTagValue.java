/*
 * Computes a wait count for a tag as ICLK in MHz times 5/3, rounded up to a whole number and never
 * below 1.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5IICWaitingTimeTagValue extends AbstractTagValueCalculator {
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
		double value = (InputClockValue / 1000000 * 5.0 / 3.0);  
		// Rounds up: 32 MHz gives 53.33, then 54.33, truncated to 54. A whole value is kept as it
		// is.
		if ( value > (int)value ) {
			value = value + 1;
		}
		// Only a value of zero or less reaches this clamp, for example when ICLK and ICLK_MAX are
		// both 0, giving 1.
		if ( 1 > value ) {
			value = 1;
		}
		return String.valueOf((int)(value));
		
	}

}
