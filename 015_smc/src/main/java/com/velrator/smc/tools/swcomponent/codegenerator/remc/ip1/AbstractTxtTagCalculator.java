/*
 * Produces the text for a template tag by reading a numeric item value and printing it as
 * uppercase hexadecimal. Subclasses map the tag id to an option id and an item id, and the value
 * is looked up through the allocatable's option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag value taken from a text item, written as a hexadecimal value
 *
 */
public abstract class AbstractTxtTagCalculator extends AbstractTagValueCalculator {
	/**
     * Get value for #setting template tag.
     * 
     * @return value for #setting template tag.
     */
	@Override
    public String getValue() {
		String optId = getOptionId(getTag().getId());
		String itemId = getItemId(getTag().getId());
    	// An empty id from either mapping means the tag has no value, which is signalled by null.
    	if (optId.isEmpty() || itemId.isEmpty()) {
    		return null;
    	}
    	
        IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption optComparingValue = optionSource.getOption(optId);
        IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(itemId);
        
        // Example: 255 prints as "FF" for "Data0MaxVal" but as "00FF" for "HeaderMaxVal". Wider
        // values are not cut, so 0x1F4 prints "1F4" even with %02X.
        if (!itemId.startsWith("Data") && !itemId.startsWith("Compare")) {
            return String.format(Locale.ENGLISH, "%04X", itemComparingValue.getValue());
        }
        
        return String.format(Locale.ENGLISH, "%02X", itemComparingValue.getValue());
	}

	protected abstract String getOptionId(String getId);
	
	protected abstract String getItemId(String getId);
}
