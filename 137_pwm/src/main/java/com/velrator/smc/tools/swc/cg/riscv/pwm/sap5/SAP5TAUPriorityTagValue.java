package com.velrator.smc.tools.swc.cg.riscv.pwm.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class calculates the interrupt priority level value of a TAU ENDI priority tag.
 */
public class SAP5TAUPriorityTagValue extends AbstractTagValueCalculator {
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
	 */
	public String getValue() {

		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		IOption priorityOption;  //Priority option of the master or the slave channel
		String tagID = getTag().getId();
		// The match is by substring, so any tag ID containing "ENDIPriorityMaster" reads the
		// master option, and every other ID falls back to the slave option.
		if(tagID.contains("ENDIPriorityMaster")) {	// master tags use option MasterIntPriority
			
			priorityOption = source.getOption("MasterIntPriority");
		} else {  // other tags use option slaveIntPriority
			
			priorityOption = source.getOption("slaveIntPriority");
		}
				
		String priority = priorityOption.getSelection().getId(); // Selection id such as Level3, Level15...
						
		// Only the "Level" prefix is removed, so "Level15" becomes "15".
		return	priority.replace("Level", "");		//value 3, 15...		
	}

}
