/*
 * Rebuilds RX71M DTC items while loading saved settings: for each child it is asked to add, it
 * creates an RX71MDTCItem on the given level-one channel and attaches it to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

/**
 * <p>
 * Deserializer for RX71M DTC.
 * </p>
 * 
 * 
 */
public class RX71MDTCDeserializer extends AbstractDTCDeserializer {
	/**
	 * <p>
	 * RX71M DTC Deserializer Constructor.
	 * </p>
	 * 
	 * @param allocatable
	 *            allocatable
	 */
	public RX71MDTCDeserializer (Allocatable allocatable) {
		super(allocatable);
	};

	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childId) {
		RX71MDTCItem cmd = new RX71MDTCItem();
		// The child id is used directly as the channel, which matches how RX71MDTC.addOneChild
		// sets the channel from the index.
		cmd.setChannel(ChannelLevel.Level1, childId);
		parentAllocatable.addChild(cmd);
	}

}
