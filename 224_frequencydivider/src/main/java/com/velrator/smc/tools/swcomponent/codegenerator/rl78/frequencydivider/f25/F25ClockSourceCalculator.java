/*
 * Produces the clock source tag value for an F25 divider by reading the ClockSource option of the
 * tag's peer allocatable and mapping its active item to a fixed constant name. getValue stores the
 * option in a field, then calls getClockSourceValue, which writes the result into the value field
 * that getValue returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class F25ClockSourceCalculator extends AbstractTagValueCalculator {

	String value = "";
	IOption optClockSource;

	public String getValue() {
		// Get the allocatable of the peers tag
		Allocatable allocator = getTag().getPeers().getAllocatalbe();

		// Get the AllocatableOptionSource
		IAllocatableOptionSource os = allocator.getAdapter(IAllocatableOptionSource.class);

		// Get ClockSource IOption object.
		optClockSource = os.getOption("ClockSource");

		// Get ClockSource value
		getClockSourceValue();

		return value;
	}

	private void getClockSourceValue()
	{
		// Each active item overwrites value, so if several are active the last one checked wins.
		// With a null option or no active item, value is not assigned here.
		if (optClockSource != null) {

			if (optClockSource.isActive("FCLK2")) {
				value = "_0100_TAU_CKM2_FCLK_1";
			}

			if (optClockSource.isActive("FCLK4")) {
				value = "_0200_TAU_CKM2_FCLK_2";
			}

			if (optClockSource.isActive("FCLK16")) {
				value = "_0400_TAU_CKM2_FCLK_4";
			}

			if (optClockSource.isActive("FCLK64")) {
				value = "_0600_TAU_CKM2_FCLK_6";
			}

			if (optClockSource.isActive("FCLK256")) {
				value = "_8000_TAU_CKM3_FCLK_8";
			}

			if (optClockSource.isActive("FCLK1024")) {
				value = "_A000_TAU_CKM3_FCLK_10";
			}

			if (optClockSource.isActive("FCLK4096")) {
				value = "_C000_TAU_CKM3_FCLK_12";
			}

			if (optClockSource.isActive("FCLK16384")) {
				value = "_E000_TAU_CKM3_FCLK_14";
			}
		}
	}

}
