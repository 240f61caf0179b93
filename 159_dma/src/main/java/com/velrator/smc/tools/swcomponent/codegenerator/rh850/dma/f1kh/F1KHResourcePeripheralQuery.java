/*
 * Tells whether a peripheral id names the DMAC header held in allocatable. It builds "DMAC",
 * Level3, "_", then Level0 and Level1 with no separator, and compares the result exactly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class F1KHResourcePeripheralQuery implements IResourcePeripheralQuery {

	private Allocatable allocatable;
	
	public F1KHResourcePeripheralQuery(Allocatable allocatable){
		this.allocatable = allocatable;
	}
	
	public boolean queryResourcePeripheral(String peripheralId) {
		StringBuilder id = new StringBuilder("DMAC");
		id.append(allocatable.getChannel(ChannelLevel.Level3));
		id.append("_");
		id.append(allocatable.getChannel(ChannelLevel.Level0));
		id.append(allocatable.getChannel(ChannelLevel.Level1));
		// Example: Level3 "0", Level0 "1" and Level1 "2" give "DMAC0_12". A null peripheralId
		// gives false.
		return id.toString().equals(peripheralId);
	}

}
