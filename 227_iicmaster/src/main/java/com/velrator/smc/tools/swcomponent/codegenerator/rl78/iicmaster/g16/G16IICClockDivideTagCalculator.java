/*
 * Builds a clock-divider tag from the "Prescaler" selection and the "Operation" input. It first
 * writes the divide value in hex, shifted four bits per clock index, then the clock index and the
 * divide value as text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICClockDivideTagCalculator extends AbstractTagValueCalculator {

	protected Allocatable allocatabl;

	
	public String getValue() {		
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		
		// With a Prescaler id of "FCLK2" and an Operation input of "1", 2 shifted by 4 is 0x20,
		// which gives "_0020_SAU_CK01_FCLK_2". Both values must parse as integers, or a
		// NumberFormatException escapes.
		String result = "_"+String.format(Locale.ENGLISH, "%04X", getClockDivide(allocatable) << (4*Integer.parseInt(getClockCk(allocatable))));
		return result+ "_SAU_CK0"+getClockCk(allocatable)+"_FCLK_"+String.valueOf(getClockDivide(allocatable));
	}

	private int getClockDivide(Allocatable peeres) {
		IAllocatableOptionSource allocator = peeres.getAdapter(
				IAllocatableOptionSource.class);
		final IOption optDivide = allocator.getOption("Prescaler");
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
	}

	private String getClockCk(Allocatable peeres) {
		IAllocatableOptionSource allocator = peeres.getAdapter(
				IAllocatableOptionSource.class);
		final IOption optSource = allocator.getOption("Operation");
		return optSource.getSelection().getInput();
	}
}
