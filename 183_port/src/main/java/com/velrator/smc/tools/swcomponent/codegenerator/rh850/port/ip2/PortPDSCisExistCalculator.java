package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * PortPDSCisExistCalculator class is the TagValueCalculator 
 * to judge the PDSC check status.
 */
public class PortPDSCisExistCalculator extends AbstractTagValueCalculator {
	
	/* Calculate the value of PortPDSCisExistCalculator. 
	 * If a child has a drivestrength option and is used as output, the value of this class is "hasPDSC".
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	public String getValue() {
	  // Scans the direct children of the peer group's allocatable.
	  Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
	  for(Allocatable item:allocator.getChildren()){
	    IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);  
		// Only children that offer a drivestrength option are considered. The first of them with
		// UseStatus "Out" decides, and that match is case-sensitive.
		if(options.getOption("drivestrength") != null){
		  if(options.getOption("UseStatus").getSelection().getId().equals("Out")){
           return "hasPDSC";
		  }
		}
	  }
     // Empty string when no such output child exists.
     return "";
	}
	
}
