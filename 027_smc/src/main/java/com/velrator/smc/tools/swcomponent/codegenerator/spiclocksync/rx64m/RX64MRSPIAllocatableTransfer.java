/*
 * Relocates RX64M RSPI channel settings through the shared RSPI transfer logic, supplying only how
 * a channel child is created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPITransfer;

public class RX64MRSPIAllocatableTransfer extends AbstractRSPITransfer
{

    public RX64MRSPIAllocatableTransfer( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    protected void addChildAllocatable( Allocatable allocatable, String ch )
    {
        // Relocated channels get RX64M command children.
        RX64MRSPI.addChildRX64M( allocatable, ch );
    }
}
