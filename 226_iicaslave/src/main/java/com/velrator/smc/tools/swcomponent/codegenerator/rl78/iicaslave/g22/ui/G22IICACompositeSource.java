package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip1.ui.IICAslaveLayoutSource;

/**
 * Settings panel source of the RL78/G22 IICA slave: the shared ip1 slave layout as it is.
 */
public class G22IICACompositeSource extends IICAslaveLayoutSource {

	public G22IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
