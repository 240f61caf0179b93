/*
 * Checks whether a peripheral id names this allocatable's own DMA channel. It builds "DMAC" plus
 * the Level0 and Level1 strings and compares them exactly, so Level0 "0" and Level1 "5" match only
 * "DMAC05".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class U2CResourcePeripheralQuery implements IResourcePeripheralQuery {

	private Allocatable allocatable;
	
	public U2CResourcePeripheralQuery(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	public boolean queryResourcePeripheral(String peripheralId) {
		StringBuilder idBuilder = new StringBuilder("DMAC");
		idBuilder.append(allocatable.getChannel(ChannelLevel.Level0));
		idBuilder.append(allocatable.getChannel(ChannelLevel.Level1));
		return idBuilder.toString().equals(peripheralId);
	}

}
