/*
 * Settings composite source for RX111 that reuses the RX130 ELC composite source unchanged, bound
 * to the given allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.ui.RX130ELCCompositeSource;

public class RX111ELCCompositeSource extends RX130ELCCompositeSource {

	public RX111ELCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
