/*
 * Models one RX64M RSPI channel command on top of the RX651 command, changing only the settings
 * panel source it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx64m.ui.RX64MRSPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651RSPICMD;

public class RX64MRSPICMD extends RX651RSPICMD
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        // The source receives this command as its allocatable.
        return new RX64MRSPICMDCompositeSource( this );
    }
}
