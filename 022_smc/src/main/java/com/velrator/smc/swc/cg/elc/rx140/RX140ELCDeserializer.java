/*
 * Reads saved event link settings; each child the base class reports is rebuilt through the
 * model's static helper, so loaded links match ones added on screen.
 */
package com.velrator.smc.swc.cg.elc.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX140ELCDeserializer extends AbstractELCDeserializer {

	public RX140ELCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel, String tabType) {
		RX140ELC.addChildLink(parentAllocatable, childChannel, tabType);
	}

}
