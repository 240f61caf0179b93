/*
 * Deserializer for the C1M ECM that reuses AbstractECMDeserializer and only decides how a child is
 * created. It delegates to C1MECM.addChildC1m, so every rebuilt child is a C1MECMLink.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMDeserializer;

public class C1MECMDeserializer extends AbstractECMDeserializer {
	public C1MECMDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String allocatorId, String childChannel) {
		C1MECM.addChildC1m(parentAllocatable, allocatorId, childChannel);
	}
}
