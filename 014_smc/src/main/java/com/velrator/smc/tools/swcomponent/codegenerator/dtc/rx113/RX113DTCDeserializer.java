/*
 * Recreates the child DTC items as RX113DTCItem objects when an RX113 DTC configuration is loaded.
 * Each child id becomes the item's Level1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.AbstractDTCDeserializer;

/**
 * The {@code IAllocatableDeserializer} implementation of {@code RX113DTCItem}.
 */
public class RX113DTCDeserializer extends AbstractDTCDeserializer {

	/**
	 * Constructor
	 */
	public RX113DTCDeserializer(Allocatable allocatable) {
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
		// Matches what addOneChild creates, so loaded and newly added items have the same type.
		RX113DTCItem cmd = new RX113DTCItem();
		cmd.setChannel(ChannelLevel.Level1, childId);
		parentAllocatable.addChild(cmd);
	}

}
