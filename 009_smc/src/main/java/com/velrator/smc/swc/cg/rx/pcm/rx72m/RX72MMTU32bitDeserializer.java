/*
 * Restores child allocatables by delegating to the owning RX72MMTU32bit, so each restored child is
 * an RX72MMTU32bitLink with its channel at Level1.
 */
package com.velrator.smc.swc.cg.rx.pcm.rx72m;

import com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1.AbstractPCM32bitDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class RX72MMTU32bitDeserializer extends AbstractPCM32bitDeserializer {

	/**
	 * addChildAllocatable casts this to RX72MMTU32bit, so it must be one.
	 */
	private Allocatable allocatable;

	public RX72MMTU32bitDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable,
			String childChannel) {
		((RX72MMTU32bit) allocatable).addChildLink(parentAllocatable,
				childChannel);
	}

}
