/*
 * Composite source that RX651ELCLink creates for itself; it only forwards the allocatable to
 * ELCLinkCompositeSource and overrides nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui.ELCLinkCompositeSource;

public class RX651ELCLinkCompositeSource extends ELCLinkCompositeSource {

	public RX651ELCLinkCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

}
