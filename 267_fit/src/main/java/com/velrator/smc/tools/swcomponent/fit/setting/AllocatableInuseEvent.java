/*
 * Event object passed to IAllocatableInuseListener callbacks, carrying the GridCompositeWrapper
 * whose in-use state changed.
 */
package com.velrator.smc.tools.swcomponent.fit.setting;

import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridCompositeWrapper;

public class AllocatableInuseEvent {

	private GridCompositeWrapper allocatable;
	
	public AllocatableInuseEvent(GridCompositeWrapper allocatable) {
		this.allocatable = allocatable;
	}
	
	public GridCompositeWrapper getAllocatable() {
		return allocatable;
	}

}
