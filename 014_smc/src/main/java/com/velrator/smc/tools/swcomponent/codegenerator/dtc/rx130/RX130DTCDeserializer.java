/*
 * Rebuilds RX130 DTC children from saved data. The AbstractDTCDeserializer logic is reused, and
 * only the child factory is replaced, so each id becomes an RX130DTCItem with that id as its
 * level-1 channel, attached to the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

public class RX130DTCDeserializer extends AbstractDTCDeserializer {

	public RX130DTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String id) {
		RX130DTCItem cmd = new RX130DTCItem();
		cmd.setChannel(ChannelLevel.Level1, id);
		parentAllocatable.addChild(cmd);
	}
	
}
