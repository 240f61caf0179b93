/*
 * Builds the RX71M SCIF settings page that matches the mode currently selected in the allocator
 * context's filter, falling back to a default page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx64m.ui.RX64MSCIFSyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIFSyncCompositeSource extends RX64MSCIFSyncCompositeSource
{

	/**
	 * RX71MSCIFSyncCompositeSource
	 */
	public RX71MSCIFSyncCompositeSource(Allocatable allocatalbe)
	{
		super(allocatalbe);
	}

	/**
	 * createCompositeInternal
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		AbstractComposite composite = null;
		// Stays empty when no option has the id Mode, which sends the switch to the default page;
		// an empty string rather than null keeps the string switch from throwing
		// NullPointerException.
		String activeMode = "";

		// Option ids are compared ignoring case, but the selection id below must match RecvMode or
		// TransMode exactly; only the first Mode option is read.
		for (FilterOption item : getAllocatable().getAllocator().getContext().getFilter().getOptions()) {
			if ("Mode".equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}

		switch (activeMode) {
		case "RecvMode": {
			composite = new RX71MSCIFSyncRecvComposite(parent, style);
			break;
		}
		case "TransMode": {
			composite = new RX71MSCIFSyncTransComposite(parent, style);
			break;
		}
		default: {
			composite = new RX71MSCIFSyncComposite(parent, style);
			break;
		}
		}
		return composite;
	}
}
