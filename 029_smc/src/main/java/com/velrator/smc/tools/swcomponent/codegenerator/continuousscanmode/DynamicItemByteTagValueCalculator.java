/*
 * Turns the value of the dynamic item selected for one named option of the tag's allocatable peer
 * into at least two uppercase hex digits. For example, 10 gives "0A". Values above 0xFF give more
 * digits, because %02X only sets a minimum width.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicItemByteTagValueCalculator extends AbstractTagValueCalculator {
	private String option;

	public DynamicItemByteTagValueCalculator(String option) {
		this.option = option;
	}

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
							getAdapter(IAllocatableOptionSource.class);
		// Precondition: the option's current selection must be an IDynamicItem for this cast to
		// succeed.
		IDynamicItem item = (IDynamicItem) source.getOption(option).getSelection();
		long value = item.getValue();		
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
