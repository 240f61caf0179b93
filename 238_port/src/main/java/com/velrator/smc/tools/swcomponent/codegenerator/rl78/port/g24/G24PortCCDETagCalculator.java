/*
 * Computes a tag value that is Enable when at least one of eight fixed pins is in use on an
 * enabled port, and empty otherwise. getValue tests P63, P62, P61 and P60 under PORT6_Chan, then
 * P17, P16, P11 and P10 under PORT1_Chan, and stops at the first match. The helper decides for one
 * pin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortnCheckbox;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24PortCCDETagCalculator extends AbstractTagValueCalculator{

	public String getValue(){
		String Result = "";
		if (checkOutputCrurrentChildEnable("PORT6_Chan","P63", "6"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT6_Chan","P62", "6"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT6_Chan","P61", "6"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT6_Chan","P60", "6"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT1_Chan","P17", "1"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT1_Chan","P16", "1"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT1_Chan","P11", "1"))
		{
			Result = "Enable";
		}else if (checkOutputCrurrentChildEnable("PORT1_Chan","P10", "1"))
		{
			Result = "Enable";
		}
		return Result;
	}
	
	private boolean checkOutputCrurrentChildEnable(String unitName, String itemName, String channelName){
		boolean Result = false;
		// Reached through the tag's peers; a missing unit, or a missing pin under it, gives false
		// without reading any option.
		Allocatable portAllocatable = getTag().getPeers().getAllocatalbe();
		
		if (portAllocatable.containsChild(unitName) 
				&& portAllocatable.getChild(unitName).containsChild(itemName))
		{
			Allocatable allocatable = portAllocatable.getChild(unitName).getChild(itemName);
			IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption optUseStatus = options.getOption("UseStatus");
			
			// The check-box child name is built from the channel, so 6 gives PORT6_Check.
			PortnCheckbox portcheck = (PortnCheckbox)portAllocatable.getChild("PORT"+channelName+"_Check");
			IAllocatableOptionSource optionsPortcheck = portcheck.getAdapter(IAllocatableOptionSource.class);
			IOption optPortEnable = optionsPortcheck.getOption("PortnEnable");
			// Both must hold: the pin's UseStatus is not Unuse and the port's PortnEnable is
			// Enable.
			if (!optUseStatus.isActive("Unuse") 
					&& optPortEnable.isActive("Enable")){
				Result = true;
			}
		}
		return Result;
	}
	
}
