/*
 * Builds a clock-divide tag string from the allocatable's "Prescaler" and "Operation" options. The
 * divide number is shifted into the 4-bit field chosen by the operation input, printed as four hex
 * digits, and followed by a readable suffix naming the same clock and divide.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G22IICClockDivideTagCalculator extends AbstractTagValueCalculator
{
	protected Allocatable allocatabl;

	public G22IICClockDivideTagCalculator()
	{
	}

	public String getValue()
	{
		Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
		// Example: Prescaler id "FCLK4" and Operation input "1" give 4 << (4 * 1) = 0x40, so the
		// result is "_0040_SAU_CK01_FCLK_4".
		String value = "_" + String.format(Locale.ENGLISH,"%04X", getClockDivide(allocatable) << ( 4 * Integer.parseInt(getClockCk(allocatable))));
		value += "_SAU_CK0"+getClockCk(allocatable)+"_FCLK_" + getClockDivide(allocatable);
		return value;
	}
	private int getClockDivide(Allocatable allocatable)
	{
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optDivide = source.getOption("Prescaler");
		// Removes "FCLK" from the selected id and parses what is left as an int, so any other
		// remaining text throws NumberFormatException.
		return Integer.parseInt(optDivide.getSelection().getId().replace("FCLK", ""));
		
	}
	private String getClockCk(Allocatable allocatable)
	{
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optSource = source.getOption("Operation");
		return optSource.getSelection().getInput();
	}

}
