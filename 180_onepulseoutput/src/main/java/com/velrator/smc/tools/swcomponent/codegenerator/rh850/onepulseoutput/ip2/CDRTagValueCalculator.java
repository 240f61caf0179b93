/*
 * Produces the interval value's tag text from the IntervalValue option and item of the tag's peer
 * allocatable. For the same value it returns the same string as CDR16bitTagValueCalculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class CDRTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		IAllocatableOptionSource optsrcPeer = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optsrcPeer.getOption(IP2Constants.OPTION_INTERVALVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.OPTION_INTERVALVALUE);
		// Padded to at least four uppercase hex digits, so 1000 gives "03E8".
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
