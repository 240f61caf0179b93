/*
 * Produces the replacement text for a template tag from the DALITXDlevelwidth setting of the tag's
 * component. The text is written as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DALILowWidthTagCalc extends AbstractTagValueCalculator {
	
	   /**
     * Get the value to replace the tag
     * 
     * @return the value
     */
    public String getValue() {
    	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	IOption optLowWidthValue = source.getOption("DALITXDlevelwidth");
		IDynamicItem itemLowWidthValue = (IDynamicItem) optLowWidthValue.getItem("DALITXDlevelwidth");
		// %04X zero-pads to at least four uppercase hex digits, so 26 becomes 001A. A value above
		// 0xFFFF prints with more digits.
		return String.format(Locale.ENGLISH, "%04X", itemLowWidthValue.getValue());
    	
    }
}
