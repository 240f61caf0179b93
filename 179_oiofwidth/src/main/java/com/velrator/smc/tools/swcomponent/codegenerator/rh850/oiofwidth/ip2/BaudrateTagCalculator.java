/*
 * Produces a tag value from the Bauevalue item of the Bauevalue option, written as upper-case
 * hexadecimal padded to at least two digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaudrateTagCalculator extends AbstractTagValueCalculator {

	public BaudrateTagCalculator() {
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrate = source.getOption(IP2Constants.OPTION_BAUDRATE);
		IDynamicItem itemBaudrate = (IDynamicItem) optBaudrate.getItem(IP2Constants.ITEM_BAUDVALUE);

		// For example 15 gives "0F", 255 gives "FF" and 256 gives "100". Locale.ENGLISH keeps the
		// result independent of the default locale.
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemBaudrate.getValue()));
	}

}
