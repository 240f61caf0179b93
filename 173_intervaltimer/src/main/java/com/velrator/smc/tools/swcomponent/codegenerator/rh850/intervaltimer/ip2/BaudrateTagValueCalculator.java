/*
 * Produces a tag value for code generation: it reaches the allocatable through the tag's peers,
 * adapts it to its option source, reads the Bauevalue item of the Bauevalue option and prints that
 * value in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.intervaltimer.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * TagValueCalculator for IntervalTimer 
 * 
 */
public class BaudrateTagValueCalculator extends AbstractTagValueCalculator 
{
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);

		IOption optIntervalValue = source.getOption(IP2Constants.OPTION_BAUEVALUE);

		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);

		// Locale.ENGLISH keeps the digits ASCII; %02X pads to two uppercase digits but does not
		// cut, so 10 gives "0A" and 300 gives "12C".
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}

}
