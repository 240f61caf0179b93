/*
 * Supplies the SCI sync settings panel that fits the selected work mode. createCompositeInternal
 * reads the mode through getActiveMode and picks a transmit-only, a receive-only or the full
 * composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import org.eclipse.swt.widgets.Composite;

/**
 * The source of the SCI sync composite, based on {@link AbstractCompositeSource}.
 */
public class SCISyncCompositeSource extends AbstractCompositeSource {

	public SCISyncCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * {@inheritDoc}
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		String activeMode = getActiveMode();
		switch(activeMode){
		case "TransMode":
			return new SCISyncTransComposite(parent, style);
			
		case "RecvMode":
			return new SCISyncRecvComposite(parent, style);
			
		// Any mode other than the two named above, including an empty string, gets the full
		// composite.
		default:
			// Includes "BothMode"
			return new SCISyncComposite(parent, style);
		}
	}
	
	/**
	 * Get work mode(Transmit or Receive or both)
	 * 
	 */
	protected String getActiveMode() {
		// Stays empty when no filter option has the id "Mode", which selects the full composite.
		String activeMode = "";
		String filterName = "Mode";
		
		for (FilterOption item : getAllocatable().getAllocator()
				.getContext().getFilter().getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();

				break;
			}
		}
		
		return activeMode;
	}
}
