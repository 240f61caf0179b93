/*
 * Builds a clock-division tag from two options. The "Prescaler" selection id, with "FCLK" removed,
 * is parsed as the divisor, and the "OperationClock" selection input becomes the CK0 suffix.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G23CSIClockDivideTagCalculator extends AbstractTagValueCalculator {
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		// The divisor appears twice, as two hex digits and as a decimal number. For example, id
		// "FCLK16" with clock input "1" gives "_10_SAU_CK01_FCLK_16".
		String result = "_"+String.format(Locale.ENGLISH, "%02X", getClockDivide(allocatable));
		return result + "_SAU_CK0"+getClockCk(allocatable)+"_FCLK_"+getClockDivide(allocatable);
	}
	private int getClockDivide(Allocatable allocatable) {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption clockDivision = source.getOption("Prescaler");	
		// Any id that still holds non-digit text after "FCLK" is removed makes parseInt throw
		// NumberFormatException.
		return Integer.parseInt(clockDivision.getSelection().getId().replace("FCLK", ""));
	}
	private String getClockCk(Allocatable allocatable) {
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption operationClock = source.getOption("OperationClock");
		return  operationClock.getSelection().getInput();
	}
}
