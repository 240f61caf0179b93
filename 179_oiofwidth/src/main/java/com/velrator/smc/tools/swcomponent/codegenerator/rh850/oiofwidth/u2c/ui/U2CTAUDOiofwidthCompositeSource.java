package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui.OiofwidthCompositeSource;

/**
 * Composite source of the U2C TAUD channel; it builds the common OiofwidthComposite.
 */
public class U2CTAUDOiofwidthCompositeSource extends OiofwidthCompositeSource {

	public U2CTAUDOiofwidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
