/*
 * Converts a fixed wait time in microseconds into a loop count for the generated code. It uses the
 * clock frequency in MHz and, for one wait, the A/D conversion clock period.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TagWaitTimeCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		double waitTime = getWaitTimeValue(getTag().getId());
		//smallest count N (at least 1) with 8+12*N fCLK cycles covering the wait time
		int waitCount = (int)Math.ceil((getFLCKValue()*waitTime-8)/12);
		// Very short waits and unknown ids round to zero or below and are raised to 1. For
		// example, a 1 µs wait at 4 MHz gives ceil(-0.33), which is 0, so the count becomes 1.
		// WAITTIME_A at 32 MHz gives ceil(152/12), which is 13.
		waitCount = (waitCount < 1) ? 1: waitCount;
		return String.format("%d",waitCount);
	}

	protected double getWaitTimeValue(String tagID){
		// Tag ids not listed here leave the wait at 0.
		double waitTime = 0.0;
		if(tagID.equals("WAITTIME_DISCHARGE")){
			waitTime = 1.0;
		}else if(tagID.equals("WAITTIME_A")){
			waitTime = 5.0;
		}else if(tagID.equals("WAITTIME_B")){
			waitTime = 1.0+2*getADCycleTime();
		}
		return waitTime;
	}

	protected double getFLCKValue(){
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");
		IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
		double fclk = (double)fCLKClock.getValue();
		// Falls back to the "fCLK_MAX" socket only when the "fCLK" value is exactly zero.
		if( fclk == 0 && fCLKMaxClock !=null)
			fclk = (double)fCLKMaxClock.getValue();
		return fclk/1000000; //return MHz
	}
	protected double getADCycleTime(){
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optConversionTime = optionSource.getOption("conversionTime");
		// The divider comes from the text of the conversion-time selection, so that text must
		// parse as a number. The period is divider / MHz; for example a divider of 8 at 32 MHz
		// gives 0.25 µs, which makes WAITTIME_B 1.5 µs.
		double divider = Double.parseDouble(optConversionTime.getSelection().getInput());
		return 1.0/(getFLCKValue()/divider);//in us
	}
}
