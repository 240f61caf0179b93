/*
 * Produces the tag text for the baud value. It reaches the tag's peer allocatable, takes the
 * Bauevalue option and the item with that same id, and formats the item's value in hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		IAllocatableOptionSource optsrcPeer = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = optsrcPeer.getOption(IP2Constants.OPTION_BAUEVALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.OPTION_BAUEVALUE);
		// The result is uppercase hex, padded to at least two digits: 10 gives "0A", and 300 gives
		// "12C" because the width is a minimum.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemIntervalValue.getValue()));
	}
}
