/*
 * Reads the selected dynamic item of the option named at construction and returns its value as
 * uppercase hex padded to four digits, e.g. 300 gives "012C" and 70000 gives "11170".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicItemWordTagValueCalculator extends
		AbstractTagValueCalculator {
	private String option;
	
	public DynamicItemWordTagValueCalculator(String option){
		this.option = option;
	}
	@Override
	public String getValue() {
		IAllocatableOptionSource source =
				(getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class));
		// The option must exist on the source and its selection must be an IDynamicItem.
		IDynamicItem item = (IDynamicItem) (source.getOption(option).getSelection());
		long value = item.getValue();
		
		return String.format(Locale.ENGLISH, "%04X", value);
	}

}
