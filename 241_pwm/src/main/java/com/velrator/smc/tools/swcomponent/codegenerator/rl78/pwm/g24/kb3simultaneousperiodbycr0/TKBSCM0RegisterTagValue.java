/*
 * Computes the start-operation macro for a channel. Only level-1 channel "0" can produce the
 * simultaneous value, and only when some sibling's clock source selection id differs from its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.kb3simultaneousperiodbycr0;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Iterator;

public class TKBSCM0RegisterTagValue extends AbstractTagValueCalculator {

	/**
	 * Holds the clock source id read on the last channel-0 call; it is reassigned on each such
	 * call.
	 */
	String masterSelection = null;

	public String getValue()
	{
		Allocatable allocable = getTag().getPeers().getAllocatalbe();
		String channel = allocable.getChannel(ChannelLevel.Level1);
		if("0".equals(channel)){
			masterSelection = getChildSelectId(allocable);
			Iterator<Allocatable> children = allocable.getParent().getChildren().iterator();
			while(children.hasNext()){
				Allocatable child = children.next();
				// Example: sibling ids A, A, B return the simultaneous macro on reaching B, while
				// all A return the TKBCKS macro.
				if(!masterSelection.equals(getChildSelectId(child))){
					return "_08_KB3_START_OPER_SIMULTANESOUS";
				}
			}
			return "_00_KB3_START_OPER_TKBCKS";
		}else{
			return "_00_KB3_START_OPER_TKBCKS";
		}
	}
	
	private String getChildSelectId(Allocatable child){
		IAllocatableOptionSource childOption = child
		.getAdapter(IAllocatableOptionSource.class);
		return childOption.getOption("clockSource").getSelection().getId();
	}
}
