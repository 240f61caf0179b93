/*
 * Tells whether a peripheral id belongs to the wrapped allocatable by exact string comparison with
 * "DMAC" plus the Level0 and Level1 channel strings. For example, levels "0" and "1" match only
 * "DMAC01".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IResourcePeripheralQuery;

public class C1MResourcePeripheralQuery implements IResourcePeripheralQuery {
	private Allocatable allocatable;

	public C1MResourcePeripheralQuery(Allocatable allocatable) {
		this.allocatable = allocatable;
	}

	@Override
	public boolean queryResourcePeripheral(String peripheralId) {
		StringBuilder id = new StringBuilder("DMAC");
		id.append(allocatable.getChannel(ChannelLevel.Level0))
				.append(allocatable.getChannel(ChannelLevel.Level1));
		return id.toString().equals(peripheralId);
	}
}
