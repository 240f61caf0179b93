/*
 * Produces a tag's text from the value currently selected in an option, written as uppercase
 * hexadecimal.
 */
package com.velrator.smc.swc.cg.rx.csmdsad;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicLongWordTagValCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// the option id is the tag id up to the first underscore
		String optID = this.getTag().getId().split("_")[0];
		// The option must exist, and its selection must be an IDynamicItem.
		IDynamicItem selection = (IDynamicItem) source.getOption(optID).getSelection();
		long value = selection.getValue();

		// The value is zero-padded to at least eight digits, e.g. 255 gives "000000FF".
		return String.format(Locale.ENGLISH, "%08X", value); //$NON-NLS-1$
	}
}
