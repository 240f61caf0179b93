/*
 * Relocation adapter for an RX130 SPI mode: its child-creation hook adds each channel's child as
 * an RX130SPICMD through RX130SPIMode.addChildRX130. RX130SPIMode returns it when asked for an
 * IAllocatableRelocater.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPITransfer;

public class RX130RSPIAllocatableTransfer extends AbstractRSPITransfer {

	public RX130RSPIAllocatableTransfer(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable,String childChannel) {
		RX130SPIMode.addChildRX130(parentAllocatable,childChannel);
	}
}
