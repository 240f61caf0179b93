/*
 * Builds the settings panel for a synchronous serial channel, picking the panel class from the
 * selected value of the "Mode" filter option in the allocator's context.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIFSyncCompositeSource extends SCISyncCompositeSource {

	public RX651SCIFSyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		SCISyncComposite scifComposite = null;

		// Starts empty so that, when no filter option has the id "Mode", the switch below falls to
		// the default panel.
		String activeMode = "";
		// Stops at the first option whose id equals "Mode" ignoring case, and takes the id of its
		// current selection.
		for(FilterOption item:(getAllocatable().getAllocator().getContext()).getFilter().getOptions()) {
			if ("Mode".equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}

		// build the composite matching the selected mode
		switch (activeMode) {
		case "TransMode":
			scifComposite = new RX651SCIFSyncTransComposite(parent, style);
			break;
		case "RecvMode":
			scifComposite = new RX651SCIFSyncRecvComposite(parent, style);
			break;
		// Any other mode id, including the empty string, gives the general panel. For example,
		// "RecvMode" yields the receive panel, while "TransRecvMode" would land here.
		default:
			scifComposite = new RX651SCIFSyncComposite(parent, style);
			break;
		}

		return scifComposite;
	}
}
