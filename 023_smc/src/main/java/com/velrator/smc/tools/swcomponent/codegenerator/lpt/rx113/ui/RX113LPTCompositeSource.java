package com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lpt.rx231.ui.RX231LPTCompositeSource;

/**
 * Overrides nothing, so RX113 gets the same panel as RX231.
 */
public class RX113LPTCompositeSource extends RX231LPTCompositeSource {

	public RX113LPTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
