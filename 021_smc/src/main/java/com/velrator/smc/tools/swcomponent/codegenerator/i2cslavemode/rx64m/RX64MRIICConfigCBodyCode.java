/*
 * Extends the RIIC C body code with global entries in the GroupBL1 namespace. These are a Type
 * entry plus interrupt-handler names for the channel. The transmit-end handler is always added,
 * and the error handler only when EEIComplexCondition reports it is effective for the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MRIICConfigCBodyCode extends ConfigurationCBodyCode{
	/**
	 * Key prefix combined with the channel to name the group handlers.
	 */
	private String grpBL1IntKey = "GroupBL1_RIIC";
	private Allocatable allocatable;

	public RX64MRIICConfigCBodyCode(Allocatable allocatable){
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	public Collection<Global> getGlobal(){
		// Parent globals come first, then the GroupBL1 type entry and the handler entries.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());

		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		String namespace = "GroupBL1";
		String key = "Type";
		String value = "GroupBL1";

		globles.add(new Global(namespace,key,value));

		addGlobalTags(globles,channel,namespace,grpBL1IntKey);
		return globles;
	}

	/**
	 * For channel "1" and configuration name "Config_RIIC1", the key is "GroupBL1_RIIC1_TEI1_ISR"
	 * and the value is "r_Config_RIIC1_transmitend_interrupt". The EEI key and value follow the
	 * same pattern.
	 */
	private void addGlobalTags(Collection<Global> globles,String channel,String namespace,String type){
		String key = type+channel+"_TEI"+channel+"_ISR";
		String value = "r_"+this.getAllocatable().getConfiguration().getName()+"_transmitend_interrupt";
		globles.add(new Global(namespace,key,value));

		EEIComplexCondition condition = new EEIComplexCondition();
		// The condition is bound to the stored allocatable before getEffective is read.
		condition.attachTo(allocatable);
		if(condition.getEffective()){
			key = type+channel+"_EEI"+channel+"_ISR";
			value = "r_"+this.getAllocatable().getConfiguration().getName()+"_error_interrupt";
			globles.add(new Global(namespace,key,value));
		}
	}
}
