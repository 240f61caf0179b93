/*
 * Builds a tag value from the option named at construction. It finds that option's selected
 * dynamic item through the tag's peers and prints the item's value as uppercase hex.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicItemWordTagValueCalculator extends AbstractTagValueCalculator {
	private String option;

	public DynamicItemWordTagValueCalculator(String option) {
		this.option = option;
	}

	public String getValue() {
		IAllocatableOptionSource oos = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IDynamicItem dItem = (IDynamicItem) oos.getOption(option)
				.getSelection();
		long value = dItem.getValue();
		// The value is zero-padded to at least four digits, so 300 gives "012C"; values above
		// 0xFFFF print more digits.
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
