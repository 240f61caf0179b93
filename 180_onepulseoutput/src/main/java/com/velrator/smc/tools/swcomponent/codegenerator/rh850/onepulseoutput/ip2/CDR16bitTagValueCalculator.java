/*
 * Produces the tag text for the interval value, read from the IntervalValue option and its
 * same-named item of the tag's peer allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDR16bitTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		IAllocatableOptionSource optsrcPeer = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optsrcPeer.getOption(IP2Constants.OPTION_INTERVALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.OPTION_INTERVALVALUE);
		// The result is uppercase hex, padded to at least four digits: 1000 gives "03E8", and
		// 70000 gives "11170" because the width is a minimum.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
