/*
 * Deserializes RX64M RSPI settings with the shared RSPI deserializer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPIDeserializer;

public class RX64MRSPIDeserializer extends AbstractRSPIDeserializer
{

    public RX64MRSPIDeserializer( Allocatable allocatable )
    {
        super( allocatable );
    }

    @Override
    protected void addChildAllocatable( Allocatable allocatable, String ch )
    {
        // Loaded channels are built by the same factory as added ones.
        RX64MRSPI.addChildRX64M( allocatable, ch );
    }

}
