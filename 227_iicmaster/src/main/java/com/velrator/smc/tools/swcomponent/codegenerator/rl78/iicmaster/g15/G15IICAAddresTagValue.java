/*
 * Formats the input item of the "address" option as uppercase hex with at least two digits, e.g. a
 * value of 80 becomes "50". The option source is reached through the tag's peers and the
 * allocatable's adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G15IICAAddresTagValue extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource source = getTag()
		.getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	
		IItem itemAddressValue = source.getOption("address").getItem("input"); //$NON-NLS-1$
		return String.format(Locale.ENGLISH,"%02X", itemAddressValue.getValue());
	}

}
