/*
 * Computes a priority tag value by choosing the priority option from the tag id and stripping
 * "Level" from the id of its selected item.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator {
	public String getValue() {
		String result="";
		String tagID = getTag().getId();
		Allocatable allocatable= getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource=allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption optPriority= null;
		// Substring checks run in order, so an id containing "ENDIPriorityH" never reaches the L
		// branch; any other id falls back to "PriorityITL".
		if(tagID.contains("ENDIPriorityH")){
			optPriority= optionSource.getOption("PriorityH");
		}
		else if(tagID.contains("ENDIPriorityL")){
			optPriority= optionSource.getOption("Priority");
		}
		else{
			optPriority= optionSource.getOption("PriorityITL");
		}
		if(optPriority != null){
			// A selection id of "Level3" becomes "3"; if the option is absent, the result stays
			// "".
			result = optPriority.getSelection().getId().replace("Level", "");
		}
		return result;
	}
}
