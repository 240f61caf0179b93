/*
 * Builds a tag value from the option named at construction. It finds that option's selected
 * dynamic item through the tag's peers and prints the item's value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicItemByteTagValueCalculator extends AbstractTagValueCalculator {
	private String option;

	public DynamicItemByteTagValueCalculator(String option) {
		this.option = option;
	}

	public String getValue() {
		IAllocatableOptionSource oos = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem dItem = (IDynamicItem) oos.getOption(option)
				.getSelection();
		long value = dItem.getValue();
		// The value is zero-padded to at least two digits, so 10 gives "0A" and 300 gives "12C".
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
