/*
 * Looks up the option named at construction on the tag's peer allocatable, takes its selected
 * dynamic item, and returns that item's value as uppercase hex padded to two digits. Wider values
 * print in full, e.g. 10 gives "0A" and 300 gives "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Get the selected value of the DynamicItem
 * And cast it to byte 
 */
public class DynamicItemByteTagValueCalculator extends
		AbstractTagValueCalculator {
	private String option;
	
	public DynamicItemByteTagValueCalculator(String option){
		this.option = option;
	}
	
	public String getValue() {
		IAllocatableOptionSource source =
				(getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class));
		// The selection must be an IDynamicItem, or the cast throws ClassCastException.
		IDynamicItem item = (IDynamicItem) (source.getOption(option).getSelection());
		long value = item.getValue();
		
		return String.format(Locale.ENGLISH, "%02X", value);
	}

}
