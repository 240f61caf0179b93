/*
 * Turns a tag into hex text taken from a settings item. Subclasses map the tag id to an option id
 * and an item id, and the value is read from the allocatable's option source. Item ids starting
 * with "Data" get two hex digits, and all other ids get four.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public abstract class AbstractTxtTagCalculator extends AbstractTagValueCalculator {

	private static final String DATA_PATTERN_REFIX = "Data";

	public String getValue() {
		String optionId = getOptionId(getTag().getId());
		String itemId = getItemId(getTag().getId());
		if (optionId.isEmpty() || itemId.isEmpty())
			return null;
		IAllocatableOptionSource sourceOpt = getTag()
				.getPeers().getAllocatalbe().getAdapter(
						IAllocatableOptionSource.class);
		IOption optComparingValue = sourceOpt.getOption(optionId);
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue
				.getItem(itemId);
		if (itemId.startsWith(DATA_PATTERN_REFIX)) {
			// Example: value 10 in Data0MaxVal gives "0A", and in HeaderMaxVal it gives "000A";
			// wider values are not cut, so 300 gives "12C" here.
			return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemComparingValue
					.getValue()));
		} else {
			return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemComparingValue
					.getValue()));
		}
	}

	protected abstract String getOptionId(String tagId);

	protected abstract String getItemId(String tagId);
}
