/*
 * Supplies a tag value holding the interrupt number for the allocated OSTM channel, chosen from
 * the allocator's level-0 channel string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class IntNumTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		Allocator allocator = allocatable.getAllocator();
		String channel = allocator.getChannelLevel0();
		// interrupt number of the allocated channel
		String intnum = "84";
		// Only channel "5" gives "314". Channel "0" and every other value, null included, keep the
		// default "84". Calling equals on the literals means a null channel cannot throw here.
		if("0".equals(channel)){
			intnum = "84";
		}else if("5".equals(channel)){
			intnum = "314";
		}
		return intnum;
	}
}
