/*
 * Builds a tag value listing an output-current define for each of eight fixed pins, or Disable
 * when none applies. getValue stores the port allocatable in a field, then checks PORT6_Check and
 * PORT1_Check. For each enabled port it asks the helper about four pins under the matching _Chan
 * unit in a fixed order. The non-empty answers are joined with " | ".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class G24PortCCDEValueTagCalculator extends AbstractTagValueCalculator{
	/**
	 * Set at the start of each getValue call; both helpers read it, so they depend on getValue
	 * having set it first.
	 */
	Allocatable portAllocatable;
	
	public String getValue(){
		String result = "";
		String macroDefine;
		portAllocatable = getTag().getPeers().getAllocatalbe();
		
		if (checkPortUnitEnable("PORT6_Check")){
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT6_Chan", "P63", "_08_P63_OUTPUT_CURRENT_ON"); 
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT6_Chan", "P62", "_04_P62_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT6_Chan", "P61", "_20_P61_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT6_Chan", "P60", "_10_P60_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
		}
		if (checkPortUnitEnable("PORT1_Check")){
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT1_Chan", "P17", "_02_P17_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT1_Chan", "P16", "_01_P16_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT1_Chan", "P11", "_80_P11_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
			macroDefine = 
				checkOutputCrurrentSelectEnable("PORT1_Chan", "P10", "_40_P10_OUTPUT_CURRENT_ON");
			if (!macroDefine.isEmpty()){
				result = result + " | " + macroDefine;
			}
		}
		
		// With no enabled port that has a present pin, the text stays empty and becomes Disable.
		// Take an enabled PORT6 holding only P63 at OutputCurrent and P62 not at OutputCurrent,
		// where P62's name is P62. The text " | _08_P63_OUTPUT_CURRENT_ON |
		// _00_P62_OUTPUT_CURRENT_OFF" loses its first three characters.
		if (result.isEmpty()){
			result = "Disable";
		}else{
			// drop the leading " | "
			result = result.substring(3);
		}
			
		return result;
	}
	
	private boolean checkPortUnitEnable(String portName){
		// A missing check-box child counts as a disabled port.
		if (portAllocatable.getChild(portName) == null){
			return false;
		}else{
			IAllocatableOptionSource portUnitOption = 
				portAllocatable.getChild(portName).getAdapter(IAllocatableOptionSource.class);
			
			return portUnitOption.getOption("PortnEnable").isActive("Enable");
		}
	}
	
	private String checkOutputCrurrentSelectEnable(String unitName, String channelName, String strEnableDefine){
		String Result = "";
		
		if (portAllocatable.containsChild(unitName) 
				&& portAllocatable.getChild(unitName).containsChild(channelName))
		{
			Allocatable allocatable = portAllocatable.getChild(unitName).getChild(channelName);
			IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
			IOption opt = options.getOption("UseStatus");
			if (opt.isActive("OutputCurrent")){
				Result = strEnableDefine;
			}else{
				// Any UseStatus other than OutputCurrent gives an off define built from the pin
				// allocatable's own name. A missing unit or pin gives an empty string, which
				// getValue skips.
				Result = "_00_"+allocatable.getName()+"_OUTPUT_CURRENT_OFF";
			}
		}
		return Result;
	}
}
