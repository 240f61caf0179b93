/*
 * Formats the startaddress option's address item as uppercase hexadecimal, zero-padded to at least
 * four digits; e.g. 4096 gives 1000. Longer values are not truncated, and Locale.ENGLISH keeps the
 * digits ASCII.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspislave.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class StartAddressTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption("startaddress");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("address");
		
		return String.format(Locale.ENGLISH, "%04X", itemValue.getValue());
	}
}
