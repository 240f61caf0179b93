/*
 * Produces a tag value from the "input" item of the allocatable's "address" option, written in
 * English locale as uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G16IICAAddresTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource addressOption = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IItem itemAddressValue = addressOption.getOption("address").getItem("input");
		
		// With %02X, 80 becomes "50" and 5 becomes "05". The item value must be an integer type,
		// or String.format throws.
		return String.format(Locale.ENGLISH, "%02X", itemAddressValue.getValue());
	}

}
