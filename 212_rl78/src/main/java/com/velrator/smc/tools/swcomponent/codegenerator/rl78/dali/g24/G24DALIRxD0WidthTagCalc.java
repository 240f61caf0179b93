/*
 * Builds a tag replacement from the DALIRxD0iwew setting, placing that value in the upper byte of
 * a four-digit hex field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24DALIRxD0WidthTagCalc extends AbstractTagValueCalculator {
	
	/**
	 * Get the value to replace the tag
	 * 
	 * @return the value
	 */
	public String getValue() {
	    	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	    	IOption optdalirxdWidthValue 	= source.getOption("DALIRxD0iwew");		    			
	    	IDynamicItem itemdalirxdWidthValue	= (IDynamicItem) optdalirxdWidthValue.getItem("DALIRxD0iwew"); 
			// Shifting left by 8 moves the value into bits 8 to 15, so 0x12 becomes 0x1200 and is
			// printed as 1200. A value above 0xFF prints more than four digits.
			Long dalirxdWidthValue 			= ((Long.valueOf(itemdalirxdWidthValue.getValue())) << 8);
			return String.format(Locale.ENGLISH, "%04X", dalirxdWidthValue);
	}
}
