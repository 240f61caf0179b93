/*
 * Gives RX64M the RX651 SCI panel source with no overrides, passing the allocatable straight to
 * the RX651 constructor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.ui.RX651SCICompositeSource;

/**
 * This class used to get the SCIComposite.
 */
public class RX64MSCICompositeSource extends RX651SCICompositeSource {
	public RX64MSCICompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
