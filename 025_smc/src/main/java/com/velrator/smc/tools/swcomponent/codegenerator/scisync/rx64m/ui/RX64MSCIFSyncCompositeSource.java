/*
 * Chooses which SCIF synchronous composite to build, from the selection of the context filter's
 * "Mode" option. "TransMode" gives the transmit variant, "RecvMode" gives the receive variant, and
 * anything else gives the general composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui.SCIFSyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip2.ui.SCIFSyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCIFSyncCompositeSource extends SCIFSyncCompositeSource{
	
	public RX64MSCIFSyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}	

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Find the selected mode in the filter options
		String curMode = "";
		String strFilterName = "Mode";
		// The filter id is matched case-insensitively, so "mode" or "MODE" also qualifies. Only
		// the first match is used.
		for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
	        if (strFilterName.equalsIgnoreCase(item.getId())) {
	        	curMode = item.getSelection().getId();
	        	break;
	        }
	    }
		
		SCIFSyncComposite comp = null;
		// If no "Mode" option exists, curMode stays "" and the default branch runs. The case
		// labels compare case-sensitively, so a selection id "transmode" also falls to the
		// default.
		switch(curMode){
			case "TransMode":
				comp = new RX64MSCIFSyncTransComposite(parent, style);
				break;
			
			case "RecvMode":
				comp = new RX64MSCIFSyncRecvComposite(parent, style);
				break;
			
			default:
				comp = new RX64MSCIFSyncComposite(parent, style);
				break;
		}
		return comp;
	}
}
