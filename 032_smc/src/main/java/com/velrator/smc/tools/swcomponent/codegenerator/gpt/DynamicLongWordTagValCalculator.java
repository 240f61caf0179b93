/*
 * Formats the selected dynamic item of the option named by the tag id's prefix before its first
 * underscore as an eight-digit uppercase hex value. When the allocatable has no such option, it
 * returns an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicLongWordTagValCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		long value;
		IAllocatableOptionSource source = this
				.getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		String optID = this.getTag().getId().split("_")[0];
		
		if(source.getOption(optID) != null){
			value = ((IDynamicItem) source.getOption(optID).getSelection())
				.getValue();
			// For example, 4096 becomes "00001000".
			return String.format(Locale.ENGLISH, "%08X", value);
		} else {
			return "";
		}
	}
	
}
