/*
 * Builds the tag text for the start address the same way. It reads the "address" item of the
 * allocatable's "startaddress" option and writes it as upper-case hex, zero-padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 
 * Converts the start address option to a four-digit hex value.
 *
 */
public class StartAddressTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource allocatableOpts = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = allocatableOpts.getOption("startaddress");
		IDynamicItem itemValue = (IDynamicItem) optIntervalValue.getItem("address");

		// The item text is parsed as decimal: "4096" gives "1000" and 65535 gives "FFFF". Larger
		// values print more than four digits, and non-numeric text throws NumberFormatException.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemValue.getValue()));
	}

}
