/*
 * Rebuilds DTC children during deserialization. When the inherited deserializer calls
 * addChildAllocatable, this override creates an RX231DTCItem, sets its Level1 channel to the given
 * path and attaches it to the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

public class RX231DTCDeserializer extends AbstractDTCDeserializer {

	public RX231DTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable,
			String alloPath) {
		RX231DTCItem cmd = new RX231DTCItem();
		cmd.setChannel(ChannelLevel.Level1, alloPath);
		parentAllocatable.addChild(cmd);
	}

}
