/*
 * Sets the deserializer's channel list to all 19 RX113 channels, overwriting the inherited list
 * once the superclass constructor returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.SSMAllocatableDeserializer3;

public class RX113SSMAllocatableDeserializer extends SSMAllocatableDeserializer3 {

	/**
	 * Same names and order as the candidate list in ItemRightAlignmentCondition.
	 */
	private String[] rx113Channels = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07", "AN008", "AN009", "AN010",
			"AN011", "AN012", "AN013", "AN014", "AN015", "AN021",
			"Temperature", "Internal" };
	
	public RX113SSMAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		anChannels = rx113Channels;
	}

	

}
