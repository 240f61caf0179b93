package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.ui.SCI3AsynModeCompositeSource;

/**
 * Composite source of the U2A SCI3 asynchronous mode; it builds the common SCI3AsynModeComposite.
 */
public class U2ASCI3AsynModeCompositeSource extends SCI3AsynModeCompositeSource {

	public U2ASCI3AsynModeCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
