/*
 * Adds the interrupt table globals for one I2C channel on top of the parent configuration's
 * globals. Each call adds a GroupBL1 "Type" entry and a transmit-end ISR entry. It adds an error
 * ISR entry only when EEIComplexCondition reports effective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class I2CConfigurationCBodyCode extends ConfigurationCBodyCode {
	private Allocatable allocatable;
	/**
	 * Key prefix: for channel "0" the transmit-end key becomes "GroupBL1_RIIC0_TEI0_ISR".
	 */
	private String grpBL1IntKey = "GroupBL1_RIIC";
	/**
	 * This is created on the first getGlobal call and reused afterwards, so repeated calls do not
	 * attach further listeners to the allocatable's options.
	 */
	private EEIComplexCondition eeiCondition;

	public I2CConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		// The parent's globals come first, and the GroupBL1 entries are appended after them.
		globles.addAll(super.getGlobal());
		// add info for g_interrupt
		String channel = getAllocatable().getChannel(ChannelLevel.Level0);
		String namespace = "GroupBL1";
		String key = "Type";
		String value = "GroupBL1";
		globles.add(new Global(namespace, key, value));

		addGlobalTags(globles, channel, namespace, grpBL1IntKey);

		return globles;
	}

	private void addGlobalTags(Collection<Global> globles, String channel, String namespace, String type) {
		// TEIn Tags
		String key = type + channel + "_TEI" + channel + "_ISR";
		// Example: for a configuration named "Config_RIIC0" the value is
		// "r_Config_RIIC0_transmitend_interrupt".
		String value = "r_" + getAllocatable().getConfiguration().getName() + "_transmitend_interrupt";
		globles.add(new Global(namespace, key, value));

		// The condition is created and attached once, then evaluated here. The EEI entry is added
		// only when error interrupts are effective.
		if (eeiCondition == null) {
			eeiCondition = new EEIComplexCondition();
			eeiCondition.attachTo(allocatable);
		}
		EEIComplexCondition condition = eeiCondition;
		if (condition.getEffective()) {
			// EEIn Tags
			key = type + channel + "_EEI" + channel + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() + "_error_interrupt";
			globles.add(new Global(namespace, key, value));
		}
	}
}
