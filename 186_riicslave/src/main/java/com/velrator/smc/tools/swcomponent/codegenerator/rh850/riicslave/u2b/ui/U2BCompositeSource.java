package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1.ui.RiicSlaveLayoutSource;

/**
 * Composite source of the U2B RIIC slave. It builds the shared RiicSlaveLayout; U2BRIIC masks
 * the SDA drive strength option.
 */
public class U2BCompositeSource extends RiicSlaveLayoutSource {

	public U2BCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
