package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 
 *         F25CSIClocDivideTagCalculator Description: This class will calculate
 *         the clock divide selected by user.
 */
public class F25CSIClockDivideTagCalculator extends AbstractTagValueCalculator {

	/**
	 * Get the clock divide value that selected by user.
	 * 
	 * @return BRGValue
	 */
	public String getValue() {
		final String prefix = "_";
		final Allocatable allocatable = this.getTag().getPeers()
				.getAllocatalbe();
		// The prefix is hex but the suffix is decimal. Example: divide 16 gives "_10_SAU_CK0" + ck
		// + "_FCLK_16".
		final String brgValue = prefix
				+ String.format(Locale.ENGLISH, "%02X",
						this.getClockDivide(allocatable));
		return brgValue + "_SAU_CK0" + this.getClockCk(allocatable) + "_FCLK_"
				+ this.getClockDivide(allocatable);
	}

	/**
	 * Get the selected clock divide.
	 * 
	 * @param allocatable
	 *            Allocatable object
	 * @return int: the clock divide selected by user
	 */
	private int getClockDivide(final Allocatable allocatable) {
		int clockDivide;
		final IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		final IOption clockDivision = source.getOption("Prescaler");
		// The selection id must be "FCLK" followed by a decimal integer; anything else throws
		// NumberFormatException.
		clockDivide = Integer.parseInt(clockDivision.getSelection().getId()
				.replace("FCLK", ""));
		return clockDivide;
	}

	/**
	 * Get the selected clock ck.
	 * 
	 * @param allocatable
	 *            Allocatable object
	 * @return ck value
	 */
	private String getClockCk(final Allocatable allocatable) {
		final IAllocatableOptionSource source = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		final IOption clockDivision = source.getOption("OperationClock");
		// Uses the selection's input, not its id, unlike getClockDivide.
		return clockDivision.getSelection().getInput();
	}
}
