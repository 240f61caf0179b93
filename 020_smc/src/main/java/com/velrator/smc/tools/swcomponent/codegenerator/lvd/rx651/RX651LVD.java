/*
 * Uses the RX64M LVD driver unchanged except for its user interface, which comes from an RX651
 * composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.RX64MLVD;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx651.ui.RX651LVDCompositeSource;

/**
 * 
 * The RX651 LVD Driver, using its own composite source.
 *
 */
public class RX651LVD extends RX64MLVD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// Passes this driver as the parent Allocatable, so the composite works with this driver's
		// settings.
		return new RX651LVDCompositeSource(this);
	}
}
