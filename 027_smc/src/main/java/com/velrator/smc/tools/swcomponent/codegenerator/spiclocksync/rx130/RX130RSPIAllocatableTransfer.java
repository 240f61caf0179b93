/*
 * Relocation adapter that RX130RSPI returns for IAllocatableRelocater; it reuses the generic RSPI
 * transfer and only decides how a child is recreated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPITransfer;

/**
 * @brief RX130 RSPI Allocatable Transfer Class.
 */
public class RX130RSPIAllocatableTransfer extends AbstractRSPITransfer {

    /**
     * @brief Constructor
     * @param allocatable Allocatable
     */
	public RX130RSPIAllocatableTransfer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel) {
		// Same helper as the deserializer, so each child is an RX130RSPICMD on a Level1 channel.
		RX130RSPI.addChildRX130(parentAllocatable, childChannel);
	}
}
