/*
 * Deserializer for the RX23EB model that builds every child it reads as an RX23EBELCLink.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23eb;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX23EBELCDeserializer extends AbstractELCDeserializer {


    public RX23EBELCDeserializer(Allocatable root) {
		super(root);
	}

	/**
	 * The parentChannel argument is handed on as the new link's tab type.
	 */
	protected void addChildAllocatable(Allocatable parent, String childChannel, String parentChannel) {
		RX23EBELC.addChildLink(parent, childChannel, parentChannel);
	}

}
