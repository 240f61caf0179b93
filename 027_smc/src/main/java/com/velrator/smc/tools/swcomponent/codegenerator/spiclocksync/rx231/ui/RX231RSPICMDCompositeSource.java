/*
 * Builds the RX231 RSPI command settings source by reusing the RX71M command composite source
 * unchanged; the constructor only passes the allocatable up.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MRSPICMDCompositeSource;

public class RX231RSPICMDCompositeSource extends RX71MRSPICMDCompositeSource
{
    public RX231RSPICMDCompositeSource( Allocatable allocatable )
    {
        super( allocatable );
    }
}
