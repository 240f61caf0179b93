/*
 * Relocation adapter for an RX64M SPI mode allocatable, whose addChildAllocatable hook always
 * creates the child for a channel as an RX64MSPICMD through RX64MSPIMode.addChildRX64M.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPITransfer;

public class RX64MRSPIAllocatableTransfer extends AbstractRSPITransfer {

    public RX64MRSPIAllocatableTransfer(final Allocatable allocatable) {
        super(allocatable);
    }

    protected void addChildAllocatable(Allocatable allocatable, String channel)
    {
        RX64MSPIMode.addChildRX64M(allocatable, channel);
    }
}
