/*
 * Produces the tag text for the "IntervalValue" item, found under the option of the same name in
 * the tag's allocatable, as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {
		IOption optIntervalValue;
		IDynamicItem itemIntervalValue;
		IAllocatableOptionSource source =  getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		optIntervalValue = source.getOption("IntervalValue");
		itemIntervalValue = (IDynamicItem) optIntervalValue.getItem("IntervalValue");
		// %04X pads to four uppercase digits, so 1000 gives "03E8" and 65535 gives "FFFF"; larger
		// values add digits, and the value must be an integral type.
		return String.format(Locale.ENGLISH,"%04X", itemIntervalValue.getValue());
	}

}
