/*
 * Rebuilds the child items of a DTC allocatable as RX111 items when saved settings are read back.
 * Each child id becomes the item's Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTCDeserializer;

/**
 * The {@code IAllocatableDeserializer} implementation of {@code RX111DTCItem}.
 */
public class RX111DTCDeserializer extends RX113DTCDeserializer {

	/**
	 * Constructor
	 */
	public RX111DTCDeserializer(Allocatable allocatable) {
		super(allocatable);
	}

	/*******************************************************************************
	 * Overridden methods of {@code AbstractDTCDeserializer}
	 *******************************************************************************/
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void addChildAllocatable(Allocatable parentAllocatable, String childId) {
		// Creates RX111DTCItem here instead of the RX113 item, so restored children get the RX111
		// composite.
		RX111DTCItem cmd = new RX111DTCItem();
		cmd.setChannel(ChannelLevel.Level1, childId);
		parentAllocatable.addChild(cmd);
	}
}
