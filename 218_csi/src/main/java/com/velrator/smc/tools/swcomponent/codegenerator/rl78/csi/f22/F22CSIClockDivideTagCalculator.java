/*
 * Builds the clock-divide tag text from the Prescaler and OperationClock options: the divisor as
 * two-digit hex, then the operation clock's input text, then the divisor in decimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22CSIClockDivideTagCalculator extends AbstractTagValueCalculator{
	@Override
	public String getValue() {
		Allocatable baseAllocatable=getTag().getPeers().getAllocatalbe();
		// For a divisor of 16 and an input X, the result is _10_SAU_CK0X_FCLK_16. The hex and
		// decimal forms differ once the divisor reaches 10.
		String clockDivide = "_"+String.format(Locale.ENGLISH,"%02X",getClockDivide(baseAllocatable));
		String result=clockDivide+"_SAU_CK0"+getClockCk(baseAllocatable)+"_FCLK_"+getClockDivide(baseAllocatable);
		return result;
	}
	private int getClockDivide(Allocatable baseAllocatable){
		IAllocatableOptionSource os = baseAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption clockDivision = os.getOption("Prescaler");		
		// Once FCLK is removed, the Prescaler selection id must be a plain integer, or parseInt
		// throws NumberFormatException.
		return Integer.parseInt(clockDivision.getSelection().getId().replace("FCLK", ""));
	}
	private String getClockCk(Allocatable baseAllocatable){
		IAllocatableOptionSource os = baseAllocatable.getAdapter(IAllocatableOptionSource.class);
		IOption operationClock = os.getOption("OperationClock");
		return operationClock.getSelection().getInput();
	}
}
