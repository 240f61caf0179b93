/*
 * Restores RX651 RSPI settings with the shared RSPI deserializer and supplies only how a child
 * channel is attached to its parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.ip1.AbstractRSPIDeserializer;

/**
 * RX651 RSPI DeSerializer 
 */
public class RX651RSPIDeserializer extends AbstractRSPIDeserializer{

    /**
     * Constructor
     * 
     * @param allocatable
     *            Bind object of the allocatable
     */
	public RX651RSPIDeserializer( Allocatable allocatable) {
		super(allocatable);
	}
	
    /**
     * Delegates to RX651RSPI.addChildRX651. The RX651 RSPI panel makes the same call in
     * addChildCMD, so children read back are created the same way as children the user adds.
     */
    @Override
    protected void addChildAllocatable(Allocatable parentAllocatable,
            String childChannel) {
		RX651RSPI.addChildRX651(parentAllocatable, childChannel);

    }

}
