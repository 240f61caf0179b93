/*
 * Returns the tag value "hasPDSC" when the tag's allocatable is a port channel and one of its pins
 * has a drivestrength option with UseStatus set to Out. It returns the empty string otherwise, and
 * also for any allocatable that is not a channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class PortPDSCisExistCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocator = this.getTag().getPeers().getAllocatalbe();
	
		if (allocator instanceof AbstractPortChan) {
		 AbstractPortChan tempPortitem=(AbstractPortChan) allocator;
		 Allocatable item;
		 for(Iterator<Allocatable> it=tempPortitem.getChildren().iterator();it.hasNext();){
			 item=it.next();
			 
			// Every child must be an AbstractPortItem because of this cast.
			AbstractPortItem portitem=(AbstractPortItem)item;
			IAllocatableOptionSource options=portitem.getAdapter(IAllocatableOptionSource.class);
			
			// The drivestrength null test runs first, so UseStatus is read only for pins that have
			// that option. The first match ends the scan.
			if(options.getOption("drivestrength")!=null&&options.getOption("UseStatus").getSelection().getId().equals("Out"))
			{
				return "hasPDSC";
			}
			
		}
		}
		return "";

	}

}
