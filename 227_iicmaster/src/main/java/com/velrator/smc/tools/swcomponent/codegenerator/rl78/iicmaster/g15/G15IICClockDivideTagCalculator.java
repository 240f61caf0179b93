/*
 * Builds a tag string that joins a hex clock-divide field with a symbolic name, using the
 * "Prescaler" and "Operation" options of the tag's allocatable. Both helpers look up the option
 * source again on every call, so getValue reads each option twice.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICClockDivideTagCalculator extends AbstractTagValueCalculator {
	protected Allocatable allocatabl;

	@Override
	public String getValue() {
		final Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		String result = "_";
		// The divide value is shifted left four bits for each step of the operation input. For
		// example, divide 3 with input "1" gives 3<<4 = 0x30, so the result is
		// "_0030_SAU_CK01_FCLK_3".
		result = result + String.format(Locale.ENGLISH, "%04X", this.getClockDivide(allocatable)<<(4*Integer.parseInt(this.getClockCk(allocatable))));

		result = result + "_SAU_CK0" + this.getClockCk(allocatable)+ "_FCLK_" + this.getClockDivide(allocatable);

		return result;
	}

	private int getClockDivide(Allocatable allocatable) {
		final IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		final IOption optDivide =source.getOption("Prescaler");
		// Once "FCLK" is removed, the selection id must be a decimal number; otherwise parseInt
		// throws NumberFormatException.
		return (Integer.parseInt(optDivide.getSelection().getId().replace("FCLK","")));
	}
	private String getClockCk(Allocatable allocatable) {
		final IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		final IOption optSource =source.getOption("Operation");
		// getValue parses this input as an int, so it must be a decimal string.
		return (optSource.getSelection().getInput());
	}

}
