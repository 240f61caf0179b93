/*
 * Tells whether a peripheral ID names the resource of the wrapped allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class U2CResourcePeripheralQuery implements IResourcePeripheralQuery{

    private Allocatable allocatable;

    public U2CResourcePeripheralQuery(Allocatable allocatable){
        this.allocatable = allocatable;
    }

    public boolean queryResourcePeripheral(String peripheralId){
        // The expected ID is "DTS" plus the Level0 channel, so channel "0" matches only "DTS0",
        // and the comparison is case-sensitive.
        String id = "DTS" + allocatable.getChannel(ChannelLevel.Level0);
        return id.equals(peripheralId);
    }
}
