/*
 * Panel source for the RX651 DMAC that adds nothing to the RX64M one; the constructor hands the
 * allocatable straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m.ui.RX64MDMACCompositeSource;

public class RX651DMACCompositeSource extends RX64MDMACCompositeSource {
	
	public RX651DMACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
