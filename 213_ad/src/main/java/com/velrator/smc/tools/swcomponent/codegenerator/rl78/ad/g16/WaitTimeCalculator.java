/*
 * Turns a wait time into a loop count for a template tag. getValue picks the wait time from the
 * tag id and multiplies it by fCLK in MHz, falling back to fCLK_MAX when fCLK is 0. It then
 * subtracts 8, divides by 12, rounds up and clamps the result to at least 1. getADCycleTime
 * derives a cycle time from the conversionTime selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class WaitTimeCalculator  extends AbstractTagValueCalculator{

	public String getValue() {
		double waitTime = getWaitTimeValue(getTag().getId());
		// For example, WAITTIME_B at 16 MHz gives ceil((1.6-8)/12) = ceil(-0.53) = 0, which the
		// next line raises to 1.
		int waitCount = (int)(Math.ceil((getFLCKValue() * waitTime - 8)/12));
		
		waitCount = waitCount < 1 ? 1 : waitCount;
		return String.format("%d", waitCount);
	}
	
	/**
	 * Only WAITTIME_B has a wait time, 0.1. Any other id gives 0, which always ends in the minimum
	 * count of 1.
	 */
	protected double getWaitTimeValue(String tagID){
		double waitTime = 0;
		if (tagID.equals("WAITTIME_B")) {
			waitTime = 0.1;
		}
		return waitTime;
	}
	
	protected double getFLCKValue(){
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IInputSocket fCLKClock = optionSource.getInputSocket("fCLK");	
		IInputSocket fCLKMaxClock = optionSource.getInputSocket("fCLK_MAX");
		
		double fclk = (double) fCLKClock.getValue();
		// When fCLK reads 0, fCLK_MAX is used instead if it exists. For example, values of 0 and
		// 20000000 give 20.0.
		if(fclk == 0 && fCLKMaxClock != null){
			fclk = (double) fCLKMaxClock.getValue();
		}
		
		return fclk/1000000d;
	}
	
	protected double getADCycleTime(){
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optConversionTime = optionSource.getOption("conversionTime");
		if(optConversionTime != null){
			String input = optConversionTime.getSelection().getInput();
			// The selected input must parse as an integer. For example, input 64 at 16 MHz gives
			// 1/(16/64) = 4.0. Without the option, the result is 1/fCLK.
			return 1.0/(getFLCKValue()/Integer.parseInt(input));
		}
		return 1.0/getFLCKValue();
	}
}
