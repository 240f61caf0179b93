package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m.ui.RX64MLVDCompositeSource;

/**
 * 
 * The User Interface Control for the RX651 LVD
 *
 */
public class RX651LVDCompositeSource extends RX64MLVDCompositeSource {

	/**
	 * The CompositeSource constructor
	 * 
	 * @param allocatalbe
	 *            - the "parent" Allocatable for this AllocatableUISource.
	 */
	public RX651LVDCompositeSource(Allocatable allocatalbe) {
		// Adds nothing to RX64MLVDCompositeSource, so the RX651 screen matches RX64M while keeping
		// its own type.
		super(allocatalbe);
	}
}
