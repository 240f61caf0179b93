/*
 * Answers whether a peripheral id names this allocatable's DTS unit, by comparing it with "DTS"
 * followed by the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class U2AResourcePeripheralQuery implements IResourcePeripheralQuery
{

    private Allocatable allocatable;

    public U2AResourcePeripheralQuery( Allocatable allocatable )
    {
        this.allocatable = allocatable;
    }

    public boolean queryResourcePeripheral( String peripheralId )
    {
        // For example, level-0 channel "0" gives "DTS0". The match is exact and case-sensitive, so
        // "dts0" returns false.
        String id = "DTS" + allocatable.getChannel( ChannelLevel.Level0 );

        return id.equals( peripheralId );
    }

}
