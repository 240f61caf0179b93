/*
 * Deserializer for RX23W that turns every child it reads into an RX23WELCLink.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23w;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX23WELCDeserializer extends AbstractELCDeserializer {


    public RX23WELCDeserializer(Allocatable root) {
		super(root);
	}
	/**
	 * The parentChannel argument becomes the new link's tab type.
	 */
	protected void addChildAllocatable(Allocatable parent, String childChannel, String parentChannel) {
		RX23WELC.addChildLink(parent, childChannel, parentChannel);
	}

}
