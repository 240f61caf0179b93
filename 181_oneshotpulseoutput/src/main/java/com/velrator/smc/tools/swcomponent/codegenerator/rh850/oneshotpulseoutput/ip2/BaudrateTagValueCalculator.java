/*
 * Produces the tag text for the "Bauevalue" item, found under the option of the same name in the
 * tag's allocatable, as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IOption optIntervalValue;
		IDynamicItem itemIntervalValue;
		IAllocatableOptionSource source =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optIntervalValue = source.getOption("Bauevalue");
		itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("Bauevalue");
		// %02X pads to at least two uppercase digits, so 10 gives "0A" and 300 gives "12C".
		// Locale.ENGLISH keeps the digits ASCII, and the value must be an integral type for %X.
		return String.format(Locale.ENGLISH,"%02X", itemIntervalValue.getValue());
	}

}
