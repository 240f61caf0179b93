/*
 * Rebuilds RX72M DTC items while loading saved settings. Each requested child becomes an
 * RX72MDTCItem whose level-one channel is the given child id, and it is added to the given parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

/**
 * <p>
 * Deserializer for RX72M DTC.
 * </p>
 * 
 * 
 */
public class RX72MDTCDeserializer extends AbstractDTCDeserializer {
	/**
	 * <p>
	 * RX72M DTC Deserializer Constructor.
	 * </p>
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public RX72MDTCDeserializer (Allocatable allocatable) {
		super(allocatable);
	};

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childId) {
		RX72MDTCItem cmd = new RX72MDTCItem();
		// Using the id as the channel mirrors RX72MDTC.addOneChild, which sets the channel from
		// the item index.
		cmd.setChannel(ChannelLevel.Level1, childId);
		parentAllocatable.addChild(cmd);
	}
}
