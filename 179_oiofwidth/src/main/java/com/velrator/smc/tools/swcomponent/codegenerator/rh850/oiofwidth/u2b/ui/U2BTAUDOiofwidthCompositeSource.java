package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.ui.OiofwidthCompositeSource;

/**
 * Composite source of the U2B TAUD channel; it builds the common OiofwidthComposite.
 */
public class U2BTAUDOiofwidthCompositeSource extends OiofwidthCompositeSource {

	public U2BTAUDOiofwidthCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

}
