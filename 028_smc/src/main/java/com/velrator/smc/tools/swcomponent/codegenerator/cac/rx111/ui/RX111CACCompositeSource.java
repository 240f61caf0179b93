/*
 * Builds the same settings page as the RX113 source; the constructor only forwards the
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cac.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx113.ui.RX113CACCompositeSource;

public class RX111CACCompositeSource extends RX113CACCompositeSource {

	public RX111CACCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
}
