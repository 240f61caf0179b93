/*
 * Renders the IntervalValue dynamic item, read from the option with the same id, as a hex tag
 * value for generated code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

import static com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.IP2Constants.*;

public class CDRTag16BitValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		// The option source is reached through the tag's peers by an adapter lookup.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
				getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(OPTION_INTERVALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(OPTION_INTERVALVALUE);
		// %04X pads to four digits but does not cut longer values: 1000 gives 03E8 and 70000 gives
		// 11170.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
