/*
 * Selects the panel to build from the allocator context's "Mode" filter option: the transmit
 * panel, the receive panel, or the general panel as the fallback.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SCISyncCompositeSource extends SCISyncCompositeSource  {

	
	
	public RX651SCISyncCompositeSource(Allocatable allocatalbe) 
	{
		super(allocatalbe);
	}
	
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		SCISyncComposite sciSyncComp;
		
		// activeVal stays empty if no filter option id matches "Mode" ignoring case. The first
		// match ends the loop.
		String activeVal = "";
		String sciModeId = "Mode";
		for (FilterOption filterOption : this.getAllocatable().getAllocator().getContext().getFilter().getOptions())
		{
			if (sciModeId.equalsIgnoreCase(filterOption.getId()))
			{
				activeVal = filterOption.getSelection().getId();
				break;
			}
		}
		
		// The cases are matched case-sensitively. For example, "TransMode" builds the transmit
		// panel, while "transmode" or an empty value falls to the general panel.
		switch(activeVal)
		{
		case "TransMode":
			sciSyncComp = new RX651SCISyncTransComposite(parent, style);
			break;
		case "RecvMode":
			sciSyncComp = new RX651SCISyncRecvComposite(parent, style);
			break;
		default:
			sciSyncComp = new RX651SCISyncComposite(parent, style);
			break;
		}
		
		return sciSyncComp;
	}
	
	
}
