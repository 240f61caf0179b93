/*
 * Deserializer for RX651 single scan settings that swaps in a 23-name channel list: ANx00 to
 * ANx07, AN108 to AN120, plus Temperature and Internal.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2.SSMAllocatableDeserializer2;

public class RX651SSMAllocatableDeserializer extends SSMAllocatableDeserializer2 {
	private String[] rx651anChannels = new String[] { "ANx00", "ANx01", "ANx02", "ANx03",
			"ANx04", "ANx05", "ANx06", "ANx07", "AN108", "AN109", "AN110", "AN111",
			"AN112", "AN113", "AN114", "AN115", "AN116", "AN117", "AN118", "AN119",
			"AN120", "Temperature", "Internal" };

	public RX651SSMAllocatableDeserializer(Allocatable allocatable) {
		super(allocatable);
		// Set after super returns, so any use of anChannels inside the base constructor still sees
		// the base list.
		this.anChannels = rx651anChannels;
	}

}
