/*
 * Turns the value of the dynamic item selected for one named option of the tag's allocatable peer
 * into at least four uppercase hex digits. For example, 10 gives "000A". Values above 0xFFFF give
 * more digits, because %04X only sets a minimum width.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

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
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().
							getAdapter(IAllocatableOptionSource.class);
		// Precondition: the option's current selection must be an IDynamicItem for this cast to
		// succeed.
		IDynamicItem item = (IDynamicItem) source.getOption(option).getSelection();
		long value = item.getValue();		
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
