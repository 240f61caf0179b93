package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCWaitTime2CycleCalculator extends AbstractTagValueCalculator {
	final double FRTCCKIS1_MHZ = 128.00;
	final double FRTCCKIS0_KHZ = 32.768;
	
	/**
	 * Calculates the wait loop count covering two cycles of the selected RTC
	 * count clock at the current fCLK (fCLK_MAX is used when fCLK is 0).
	 * @return wait loop count, at least 1
	 */
	public String getValue() {
		// The count covers two cycles of the selected RTC count clock, scaled by fCLK.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
		IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
		
		Double fclk = (Double) fCLKClock.getValue();
		
		// Unboxing throws NullPointerException on a null fCLK value. If fCLK is 0 and there is no
		// fCLK_MAX socket, fclk stays 0 and the clamp below yields 1.
		if (fclk == 0.0 && fCLKMaxClock != null)
		{
			fclk = (Double)fCLKMaxClock.getValue();
		}
		
		// Converts Hz to MHz.
		fclk = fclk / 1.00e6;
		
		IOption clockSource = optionSource.getOption("clocksource");
		double waitTime;
		if(clockSource.getSelection().getId().equals("rtcclock"))
		{
			waitTime = 2.0e6/FRTCCKIS1_MHZ;
		}else{
			waitTime = 2000/FRTCCKIS0_KHZ;
		}
		
		// Example for the non-"rtcclock" branch at 32 MHz: 32 × 61.035 ≈ 1953.1, and (1953.1 − 8)
		// / 12 ≈ 162.1, which rounds up to 163.
		int waitCount = (int)Math.ceil(((fclk * waitTime) - 8.0) / 12.0);
		// Keeps at least one loop, even when the formula gives zero or a negative value.
		waitCount = (waitCount < 1) ? 1 : waitCount;
		
		return String.format("%d", waitCount);
	}

}
