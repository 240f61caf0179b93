/*
 * Reads saved RX23EA event link settings; each child the base class reports is rebuilt through the
 * model's static helper, so loaded links match ones added on screen.
 */
package com.velrator.smc.swc.cg.rx.elc.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX23EAELCDeserializer extends AbstractELCDeserializer {

	public RX23EAELCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX23EAELC.addChildLink(parentAllocatable, childChannel, tabType);
	}

}
