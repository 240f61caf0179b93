/*
 * Reads the high-width count for the register tag. It takes the value calculator adapted from the
 * "input" item of the "transferClock" option and formats its getRegisterDhValue as uppercase hex,
 * so 170 gives "AA". That calculator must be a G16IICABaudrateValueCalculator, or the cast throws.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICABaudrateWhTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource allocator = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IItem itemBaudrateValue = allocator.getOption("transferClock")
				.getItem("input");
		G16IICABaudrateValueCalculator calculator = (G16IICABaudrateValueCalculator) itemBaudrateValue
				.getAdapter(IItemValueCalculator.class);
		
		return String.format(Locale.ENGLISH, "%02X", calculator.getRegisterDhValue());
	}

}
