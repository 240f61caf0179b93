/*
 * Reuses the RX231 deserializer but swaps the child it builds for an RX261ELCLink.
 */
package com.velrator.smc.swc.cg.rx.elc.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.RX231ELCDeserializer;

public class RX261ELCDeserializer extends RX231ELCDeserializer {

	public RX261ELCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Overrides child creation; parentChannel is passed on as the new link's tab type.
	 */
	@Override
	protected void addChildAllocatable(Allocatable parent, String childChannel, String parentChannel) {
		RX261ELC.addChildLink(parent, childChannel, parentChannel);
	}

}
