/*
 * Loads a U2C ECM's children. addChildAllocatable forwards each id and channel to
 * U2CECM.addChildU2C, so each child the superclass asks for is created as a U2CECMLink attached to
 * the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMDeserializer;

public class U2CECMDeserializer extends AbstractECMDeserializer {
	public U2CECMDeserializer(Allocatable source) {
		super(source);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMDeserializer#addChildAllocatable(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
	 *      java.lang.String, java.lang.String)
	 */
	protected void addChildAllocatable(Allocatable allocatable, String id, String channel) {
		U2CECM.addChildU2C(allocatable, id, channel);
	}
}
