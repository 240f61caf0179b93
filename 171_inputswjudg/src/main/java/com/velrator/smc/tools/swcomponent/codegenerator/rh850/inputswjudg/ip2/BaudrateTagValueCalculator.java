/*
 * Produces the tag text for the Bauevalue setting. It reaches the owning allocatable's option
 * source through the tag's peers, takes the Bauevalue item of the Bauevalue option, and returns
 * that item's value as uppercase hexadecimal padded to two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * @brief 对于TAUB,TAUD,TAUJ,CDR8/TDR8Value表达计算方式
 */
public class BaudrateTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		IAllocatableOptionSource peersources = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// Bauevalue option.
		IOption optIntervalValue = peersources.getOption(IP2Constants.OPTION_BAUEVALUE);
		// Bauevalue item which show CDR value.
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue.getItem(IP2Constants.ITEM_BAUEVALUE);
		// For example, a value of 10 gives "0A" and 300 gives "12C", because the width is a
		// minimum and not a cap.
		return String.format(Locale.ENGLISH, "%02X", itemIntervalValue.getValue());
	}

}
