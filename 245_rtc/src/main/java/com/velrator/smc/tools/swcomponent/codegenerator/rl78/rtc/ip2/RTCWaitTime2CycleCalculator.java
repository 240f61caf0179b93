/*
 * Estimates how many wait-loop cycles cover two periods of the RTC count clock, for use as a
 * generated tag value. It takes the input socket of whichever of fIH, fMX or fSUB is the active
 * clock source. Unless the source is fSUB, the clock is divided by the selected divider. It then
 * turns the wait time into a count at the CPU clock, which is fCLK or, when that is zero,
 * fCLK_MAX.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class RTCWaitTime2CycleCalculator extends AbstractTagValueCalculator {
	private IInputSocket fRTCClock;


	public String getValue() {
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		double waitTime = 0.0;
		
		IOption optionsrc = optionSource.getOption("clocksource");
		IOption optiondiv = optionSource.getOption("clockdivider");
		
		if(optionsrc.isActive("fIH")){
			fRTCClock = optionSource.getInputSocket("fIH");
		}else if(optionsrc.isActive("fMX")){
			fRTCClock = optionSource.getInputSocket("fMX");
		}else if(optionsrc.isActive("fSUB")){
			fRTCClock = optionSource.getInputSocket("fSUB");
		}
		// The divider selection's input text must parse as a number, or parseDouble throws.
		double div = Double.parseDouble(optiondiv.getSelection().getInput());
		double fRTCCKValue = (Double)fRTCClock.getValue();
		// A clock value of zero gives no usable period, so fixed nominal frequencies are used in
		// its place.
		if(fRTCCKValue != 0){
			if(optionsrc.isActive("fSUB")){
				// fSUB is never divided, so with 32768 Hz the wait is 2/32768, about 61
				// microseconds.
				waitTime = 2 * (1 / (fRTCCKValue));	
			} else {
				waitTime = 2 * (1 / (fRTCCKValue / div));	
			}
		} else {
			if(optionsrc.isActive("fSUB")){
				waitTime = 2.0 * (1.0 / (32768));	
			} else if (optionsrc.isActive("fMX")){
				waitTime = 2 * (1 / (8380000 / div));	
			}else{
				waitTime = 2 * (1 / (8000000 / div));	
			}
		}		
		int cycles;
		
		
		IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
		IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
		Double fclk = (Double)(fCLKClock.getValue());
		
		// fCLK_MAX is used only when fCLK reads zero and that socket exists.
		if ((fclk == 0) && (fCLKMaxClock != null)) {
			fclk = (Double)(fCLKMaxClock.getValue());
		}

		
		// The constants 8 and 12 are fixed overhead and cycles per iteration. With fSUB at 32768
		// Hz and fclk at 32 MHz: 32e6 × 2/32768 = 1953.125, minus 8 is 1945.125, divided by 12 is
		// 162.09, and the ceiling gives 163.
		cycles = (int)Math.ceil(((fclk * waitTime) - 8) / 12);
        // Very short waits, or a zero fclk, give zero or a negative count, which is raised to 1.
        cycles = cycles < 1 ? 1 : cycles;
		return String.format("%d", cycles);
	}

}
