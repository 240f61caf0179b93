/*
 * Renders the value of the dynamic item selected in the option whose name equals the tag id as
 * uppercase hex, padded to at least two digits. For example, 10 gives "0A", and 300 gives "12C"
 * because the width is only a minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value calculator that outputs the selected dynamic item value as two hex digits
 */
public class DynamicByteTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		String tagId = getTag().getId();
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(
				IAllocatableOptionSource.class);
		IDynamicItem item = (IDynamicItem) source.getOption(tagId).getSelection();
		long value = item.getValue();
		// Locale.ENGLISH keeps the output independent of the default locale.
		return String.format(Locale.ENGLISH, "%02X", value);
	}
}
