/*
 * Restricts deserialization to the 16 RX111 channels by replacing the inherited channel list after
 * the superclass constructor runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.rx11x;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip3.SSMAllocatableDeserializer3;

public class RX111SSMAllocatableDeserializer extends SSMAllocatableDeserializer3 {

	/**
	 * Omits ANx05, ANx07 and AN021, the same channels as the RX111 64-pin mask.
	 */
	private String[] rx111Channels = { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx06", "AN008", "AN009", "AN010", "AN011", "AN012",
			"AN013", "AN014", "AN015", "Temperature", "Internal" };
	
	public RX111SSMAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		anChannels = rx111Channels;
	}

	

}
