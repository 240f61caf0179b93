/*
 * Restores ELC child links by passing each one to the owning allocatable's addChildLink. The
 * constructor argument must be an RX66TELC, because addChildAllocatable casts it to that type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.AbstractELCDeserializer;

public class RX66TELCDeserializer extends AbstractELCDeserializer {
	private Allocatable allocatable;
	
	public RX66TELCDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable,
			String childChannel, String tabType) {
		((RX66TELC)allocatable).addChildLink(parentAllocatable, childChannel, tabType);
	}
}
