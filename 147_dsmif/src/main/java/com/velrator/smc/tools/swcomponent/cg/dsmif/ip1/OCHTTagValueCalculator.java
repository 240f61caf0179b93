package com.velrator.smc.tools.swcomponent.cg.dsmif.ip1;

import com.velrator.smc.tools.swcomponent.cg.dsmif.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OCHTTagValueCalculator extends AbstractTagValueCalculator {

	 @Override
	    public String getValue() {
		 	//get option source to read item value
		 	IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
			
			// Get the selected OC high threshold item
			IOption optHOCPVR = source.getOption(IPConstants.OPTION_OCHT);
			// The selected OCHighThreshold item must be an IDynamicItem; any other item type
			// throws ClassCastException.
			IDynamicItem selectedItem = (IDynamicItem) optHOCPVR.getSelection();
			
			// Get value in decimal unit
			long decOCHTValue = selectedItem.getValue();
	        
			//Convert to HEX.
			return  String.format(Locale.ENGLISH, "%08X", decOCHTValue);
	    }
}
