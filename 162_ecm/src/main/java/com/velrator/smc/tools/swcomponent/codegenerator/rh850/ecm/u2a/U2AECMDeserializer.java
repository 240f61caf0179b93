package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMDeserializer;

/**
 * Lets the shared ECM deserializer rebuild children as U2A links instead of generic ones.
 */
public class U2AECMDeserializer extends AbstractECMDeserializer {

	/**
	 * Default constructor.
	 * @param allocatable The parent allocatable object.
	 */
	public U2AECMDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Add child allocatable object.
	 * @param parentAllocatable The parent allocatable object.
	 * @param allocatorId The allocator id.
	 * @param childChannel The child channel.
	 */
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String allocatorId, String childChannel) {
		// Delegates to U2AECM.addChildU2a, so deserialized children get the same level-1 channel
		// setup as children added directly.
		U2AECM.addChildU2a(parentAllocatable, allocatorId, childChannel);
	}
}
