/*
 * Relocation adapter for an RX651 SPI mode allocatable, whose addChildAllocatable hook delegates
 * creating the child for a given channel to RX651SPIMode.addChildRX651.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPITransfer;

public class RX651RSPIAllocatableTransfer extends AbstractRSPITransfer {

    public RX651RSPIAllocatableTransfer(final Allocatable allocatable) {
        super(allocatable);
    }

    protected void addChildAllocatable(Allocatable allocatable, String channel)
    {
        RX651SPIMode.addChildRX651(allocatable, channel);
    }
}
