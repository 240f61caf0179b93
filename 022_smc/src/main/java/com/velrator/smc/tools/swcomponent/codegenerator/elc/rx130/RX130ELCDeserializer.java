/*
 * Deserializer for the RX130 ELC that relies on AbstractELCDeserializer for parsing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX130ELCDeserializer extends AbstractELCDeserializer {

	public RX130ELCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel, String tabType) {
		// Each restored child is built by RX130ELC.addChildRX130 as an RX130ELCLink.
		RX130ELC.addChildRX130(parentAllocatable, childChannel, tabType);
	}

	
}
