/*
 * Adds to the base configuration C body globals an entry that selects the interrupt group for the
 * SCI channel, plus an entry that names the transmit-end interrupt handler. getGlobal copies the
 * base globals and adds a "Type" entry for the chosen group. addGlobalTags then adds the key for
 * the TEI interrupt service routine.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SCIConfigurationCBodyCode extends ConfigurationCBodyCode{
	protected String grpAL0IntKey = "GroupAL0_SCI";
	protected String grpBL0IntKey = "GroupBL0_SCI";
	private String grpBL1IntKey   = "GroupBL1_SCI";
	public SCIConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		// Channels "10" and "11" map to GroupAL0, and "8" and "9" map to GroupBL1. Any other value
		// goes to GroupBL0, including null, because equalsIgnoreCase on a literal returns false
		// for null.
		if ("10".equalsIgnoreCase(channel) || "11".equalsIgnoreCase(channel)) {
			//for sci10,sci11
			String namespace = "GroupAL0";
			String key = "Type";
			String value = "GroupAL0";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, channel, namespace,grpAL0IntKey);
		}else if ("8".equalsIgnoreCase(channel) || "9".equalsIgnoreCase(channel)) {
			// for sci8,sci9
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, channel, namespace, grpBL1IntKey);
		} else {
			// for others
			String namespace = "GroupBL0";
			String key = "Type";
			String value = "GroupBL0";
			globles.add(new Global(namespace, key, value));
			addGlobalTags(globles, channel, namespace,grpBL0IntKey);
		}
		
		return globles;
	}

	protected void addGlobalTags(Collection<Global> globles, String channel,
			String namespace,String type) {
		// For type "GroupBL0_SCI" and channel "5" the key is "GroupBL0_SCI5_TEI5_ISR", and the
		// value is "r_" plus the configuration name plus "_transmitend_interrupt".
		String key = type + channel + "_TEI" + channel + "_ISR";
		String value = "r_" + this.getAllocatable().getConfiguration().getName()
					+ "_transmitend_interrupt";
		globles.add(new Global(namespace, key, value));
	}
	
}
