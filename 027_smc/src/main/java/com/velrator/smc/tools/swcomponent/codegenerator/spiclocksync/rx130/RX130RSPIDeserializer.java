package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPIDeserializer;

/**
 * @brief This class is meant to deserialize different RSPIs
 */
public class RX130RSPIDeserializer extends AbstractRSPIDeserializer {

    /**
     * @brief Constructor for RX130RSPIDeserializer
     * @param allocatable
     *            Allocatable
     */
    public RX130RSPIDeserializer(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable, String childChannel) {
        // This uses the same helper as RX130RSPI and the transfer class, so loaded settings
        // produce RX130RSPICMD children with a Level1 channel.
        RX130RSPI.addChildRX130(parentAllocatable, childChannel);
    }

}
