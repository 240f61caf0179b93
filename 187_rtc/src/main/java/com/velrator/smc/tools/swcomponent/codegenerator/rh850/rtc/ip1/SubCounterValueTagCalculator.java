package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Writes RTCATCKI minus one as eight uppercase hex digits, so 32768 gives "00007FFF".
 */
public class SubCounterValueTagCalculator extends AbstractTagValueCalculator{
	/**
	 * Compare the Double 
	 */
	private static final double DOUBLE_OF_0000001 = 0.0000001;
	
	public String getValue(){
		// Get Allocatable Object
		IAllocatableOptionSource allocSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		// Get the RTCATCKI input clock
		IInputSocket inputclk = allocSource.getInputSocket("RTCATCKI");
		double clk = (double) inputclk.getValue();
		// Sub-counter value is the clock frequency minus one
		if (clk > DOUBLE_OF_0000001){			
			// The cast drops the fraction, so 32768.5 gives 32767. A clock below 1 gives 0.
			long value = (long)(clk - 1);
			return String.format(Locale.ENGLISH, "%08X", value);					
		} else {
			// No clock, the sub-counter value is zero
			return "00000000";
		}		
	}
}
