/*
 * Answers whether a peripheral id names the allocatable's own DMA channel; U2BDMACnm hands it out
 * as its IResourcePeripheralQuery adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class U2BResourcePeripheralQuery implements IResourcePeripheralQuery {
    private Allocatable allocatable;

    public U2BResourcePeripheralQuery(Allocatable allocatable) {
        super();
        this.allocatable = allocatable;
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery#queryResourcePeripheral(java.lang.String)
     */
    public boolean queryResourcePeripheral(String peripheralId) {

        // The id is "DMAC" + unit + channel, e.g. unit 1 channel 4 gives "DMAC14"; the match is
        // exact and case-sensitive, and a null id gives false.
        StringBuilder idBuilder = new StringBuilder("DMAC");
        idBuilder.append(allocatable.getChannel(ChannelLevel.Level0));
        idBuilder.append(allocatable.getChannel(ChannelLevel.Level1));
        return idBuilder.toString().equals(peripheralId);
    }

}
