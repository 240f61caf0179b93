/*
 * Deserializer for the RX113 ELC that inherits its parsing from AbstractELCDeserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX113ELCDeserializer extends AbstractELCDeserializer {

	public RX113ELCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel, String tabType) {
		// Each restored child goes through RX113ELC.addChildLink, so it becomes an RX113ELCLink.
		RX113ELC.addChildLink(parentAllocatable, childChannel, tabType);
	}

	
}
