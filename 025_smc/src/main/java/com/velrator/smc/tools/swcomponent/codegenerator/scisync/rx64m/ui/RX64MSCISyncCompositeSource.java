/*
 * Chooses the SCI synchronous composite from the context filter's "Mode" selection. "TransMode"
 * selects the transmit class, "RecvMode" the receive class, and anything else the general class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX64MSCISyncCompositeSource extends SCISyncCompositeSource{
	
	public RX64MSCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,int style) {
		// Find the selected mode in the filter options
		String curMode = "";
		String strFilterName = "Mode";
		// The option id is compared case-insensitively and the loop stops at the first match.
		for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
	        if (strFilterName.equalsIgnoreCase(item.getId())) {
	        	curMode = item.getSelection().getId();
	        	break;
	        }
	    }
		SCISyncComposite comp = null;
		// With no "Mode" option, or an unmatched id, curMode leads to the default general
		// composite. The case labels are case-sensitive.
		switch(curMode){
			case "TransMode":
				comp = new RX64MSCISyncTransComposite(parent, style);
				break;
			
			case "RecvMode":
				comp = new RX64MSCISyncRecvComposite(parent, style);
				break;
			
			default:
				comp = new RX64MSCISyncComposite(parent, style);
				break;
		}
		return comp;
	}
}
