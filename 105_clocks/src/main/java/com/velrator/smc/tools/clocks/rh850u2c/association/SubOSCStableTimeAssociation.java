/*
 * Converts the requested sub-oscillator stable time into a count at the CLK_LSIOSC frequency, then
 * back into the time that count actually gives. refreshOptions computes registerValue first, and
 * refreshActualValue then reads it, so the order matters. The count is stored on the stable-time
 * item as eight hex digits, and the rounded time is stored as its actual value.
 */
package com.velrator.smc.tools.clocks.rh850u2c.association;

import com.velrator.smc.tools.clocks.ClockUtility;
import com.velrator.smc.tools.clocks.association.AbstractOptionAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.output.TimeScale;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockOutputInfo;

import java.math.RoundingMode;
import java.util.Locale;

public class SubOSCStableTimeAssociation extends AbstractOptionAssociation {

	/**
	 * CLK_LSIOSC output item
	 */
	private DynamicItem itmCLKLSIOSCOutput;

	private DynamicItem itmSubOSCStableTime;

	/**
	 * Shared by the two refresh steps; it holds the count most recently written.
	 */
	private long registerValue;
	/**
	 * Number of decimal places kept when the actual time is rounded.
	 */
	private static final int SCALE = 3;

	public SubOSCStableTimeAssociation(OptionService optionService) {
		super(optionService);
	}

	@Override
	protected void initialize() {
		OptionItem optCLKLSIOSCOutput = optionService.getOptionItem("CLKLSIOSC");
		// Each option contributes the item of its default selection.
		itmCLKLSIOSCOutput = (DynamicItem) optCLKLSIOSCOutput.getItem(optCLKLSIOSCOutput.defaultSelection());
		OptionItem optSubOSCStableTime = optionService.getOptionItem("SubOSCStableTime");
		itmSubOSCStableTime = (DynamicItem) optSubOSCStableTime.getItem(optSubOSCStableTime.defaultSelection());
		
		registerTriggers(itmCLKLSIOSCOutput);
		registerTriggers(itmSubOSCStableTime);
	}

	/**
	 * actual stable time = register value / CLK_LSIOSC frequency
	 */
	@Override
	protected void refreshOptions() {
		refreshRegisterValue();
		refreshActualValue();
	}
	
	private void refreshRegisterValue(){
		// apply the scale of the CLK_LSIOSC output
		double clklsioscFrequency = ClockUtility.convertToDouble(itmCLKLSIOSCOutput.getInputVaule(), 0)
							* U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
		// A zero frequency also falls back to 72090 and avoids dividing by zero later.
		if(clklsioscFrequency != 0){
			double stableTime = ClockUtility.convertToDouble(itmSubOSCStableTime.getInputVaule(), 0);
			// too short or out-of-range times fall back to the default register value
			if(stableTime < 2000){
				registerValue  = 72090;
			}else{
				// Time divided by the MS scale value, times the frequency, rounded to the nearest
				// whole count.
				long tempRegisterValue = Math.round(stableTime / TimeScale.MS.getScaleValue() * clklsioscFrequency);
				// 524287 is the largest count that fits in 19 bits.
				if(tempRegisterValue > 524287){
					registerValue  = 72090;
				}else{
					registerValue  = tempRegisterValue;
				}
				
			}
		}else{
			registerValue  = 72090;
		}
		// %08X pads to eight uppercase hex digits; for example 72090 becomes "0001199A".
		itmSubOSCStableTime.setValue(String.format(Locale.ENGLISH, "%08X", registerValue));
	}
	
	private void refreshActualValue(){
		// apply the scale of the CLK_LSIOSC output
		double clklsioscFrequency = ClockUtility.convertToDouble(itmCLKLSIOSCOutput.getInputVaule(), 0)
							* U2CClockOutputInfo.CLK_LSIOSC.getScale().getScaleValue();
		// When the frequency is zero, the previous actual value is left unchanged.
		if(clklsioscFrequency != 0){
			// Inverts the register step as count divided by frequency, times the MS scale, rounded
			// half-up to three decimals.
			double actualStableTime = ClockUtility.getRoundingNum(registerValue / clklsioscFrequency  * TimeScale.MS.getScaleValue(), SCALE, RoundingMode.HALF_UP);
			itmSubOSCStableTime.setActualValue(Double.toString(actualStableTime));
		}
	}
}
