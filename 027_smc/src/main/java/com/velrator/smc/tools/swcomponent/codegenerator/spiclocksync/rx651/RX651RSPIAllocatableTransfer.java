package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPITransfer;

/** 
 * This class is used to define the RSPIAllocatableTransfer.
 */ 
public class RX651RSPIAllocatableTransfer extends AbstractRSPITransfer {

	/**
	 * The constructor of RX651RSPIAllocatableTransfer.
	 * 
	 * @param allocatable The current allocatable
	 *
	 */
	public RX651RSPIAllocatableTransfer(Allocatable allocatable) {
		super(allocatable);
	}
	
	/**
	 * Uses the same helper as addDefaultChild, so relocated and default children are built
	 * identically.
	 */
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel) {
		RX651RSPI.addChildRX651(parentAllocatable, childChannel);
	}
}
