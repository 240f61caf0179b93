/*
 * Renders the value of the dynamic item selected in the option named by the tag id as uppercase
 * hex, padded to at least four digits. For example, 10 gives "000A", and 70000 gives "11170"
 * because the width is not an upper limit.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator that outputs the selected dynamic item value as four hex digits
 */
public class DynamicWordTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagId = getTag().getId();
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		// The current selection is cast to IDynamicItem, so the option named by the tag id must
		// hold a dynamic item.
		IDynamicItem item = (IDynamicItem) source.getOption(tagId).getSelection();
		long value = item.getValue();
		return String.format(Locale.ENGLISH, "%04X", value);
	}
}
