/*
 * Adds RX651 RSPI group interrupt settings to the generated C body's global entries. getGlobal
 * starts from the base globals. Then, for each of the idle (SPII) and error (SPEI) interrupts
 * whose binding exists and is effective, it adds two Global entries: the group type and the ISR
 * name for that channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;

import java.util.Collection;
import java.util.LinkedList;

/** 
 * This class is used to define the RSPIConfigCBodyCode.
 */ 
public class RX651RSPIConfigCBodyCode extends ConfigurationCBodyCode {
	/**
	 * Working list for one getGlobal call, kept in a field so that addGroupIntIsrTag can append to
	 * it.
	 */
	protected Collection<Global> globles;

	/**
	 * @param allocatable The current allocatable
	 */
	public RX651RSPIConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// Rebuilt on every call, so repeated calls do not pile up entries.
		globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		IAllocatableInterruptSource intSource = getAllocatable().getAdapter(IAllocatableInterruptSource.class);
		
		IInterruptBinding intSPII = intSource.getBinding(RX651RSPIConstants.INT_SPII);
		// A missing binding is treated the same as an ineffective one.
		if(intSPII != null && intSPII.getEffective()) {
			addGroupIntIsrTag(RX651RSPIConstants.INT_SPII, "idle_interrupt");
		}
		
		IInterruptBinding intSPEI = intSource.getBinding(RX651RSPIConstants.INT_SPEI);
		if(intSPEI != null && intSPEI.getEffective()) {
			addGroupIntIsrTag(RX651RSPIConstants.INT_SPEI, "error_interrupt");
		}
		return globles;
	}
	
	protected void addGroupIntIsrTag(String intName, String isrName) {
		String namespace = RX651RSPIConstants.GROUP_INTTYPE;
		String key = "Type";
		String value = RX651RSPIConstants.GROUP_INTTYPE;
		// The type entry is added once per effective interrupt, so with both interrupts effective
		// it appears twice.
		globles.add(new Global(namespace, key, value));
		
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// For channel 1, SPII and a configuration named Config_RSPI1, the key is
		// GroupAL0_RSPI1_SPII1_ISR and the value is r_Config_RSPI1_idle_interrupt.
		key = "GroupAL0_RSPI" + chanNo + "_" + intName + chanNo + "_ISR";
		value = "r_" + getAllocatable().getConfiguration().getName() + "_" + isrName;
		globles.add(new Global(namespace, key, value));
	}
}
