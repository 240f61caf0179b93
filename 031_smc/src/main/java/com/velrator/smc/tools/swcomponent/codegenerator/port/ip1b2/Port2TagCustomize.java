/*
 * Gives a port group the Port2TagCollection as its tag collection. This puts the checkbox
 * children's bindings into serialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.PortConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagCollection;

public class Port2TagCustomize extends PortConfiguraitonTagCustomize {

	public Port2TagCustomize(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public ITagCollection getTagCollection() {
		
		// A new collection is made on each call, built on the same Allocatable.
		return new Port2TagCollection(allocatable);

	}
}
