/*
 * Builds the global entries for the configuration C body code of one DMAC channel. It copies the
 * parent's globals. Only for channels 4 to 7 does it add a Type entry, and then per-channel
 * entries under one namespace. These are an interrupt flag and the channel number when the
 * priority option is enabled, and one entry for each effective interrupt tag, carrying that tag's
 * value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;
import java.util.LinkedList;

public class DMACConfigurationCBodyCode extends ConfigurationCBodyCode {

	public DMACConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// A new list is built on each call, so the parent's collection is only read, not modified.
		Collection<Global> globles = new LinkedList<Global>();

		globles.addAll(super.getGlobal());
		// The channel is compared as text, so only the exact strings "4" to "7" take this branch.
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		
		if (channelNo.equals("4")
				|| channelNo.equals("5")
				|| channelNo.equals("6")
				|| channelNo.equals("7") ) {
		
			String namespace = "RX64M_DMAC";
			String key = "Type";
			String value = "RX64M_DMAC";
			globles.add(new Global(namespace, key, value));
			
			IAllocatableOptionSource options = getAllocatable()
			.getAdapter(IAllocatableOptionSource.class);
			// The cast assumes the option source returns the concrete Option class, which provides
			// getEnabled.
			Option priority = (Option) options.getOption("IntDMACPriority");
			boolean enableInterrupt = priority.getEnabled();
			if (enableInterrupt) {
				// For example, channel 5 adds DMAC_CH5_INT = Used and DMAC_CH5 = 5.
				key = "DMAC_CH" + channelNo + "_INT";
				value = "Used";
				globles.add(new Global(namespace, key, value));
				key = "DMAC_CH" + channelNo;
				value = channelNo;
				globles.add(new Global(namespace, key, value));
			}
			
			IAllocatableTagSource tags = getAllocatable()
					.getAdapter(IAllocatableTagSource.class);
			// Each tag adds an entry only when it is effective, with a key suffix fixed per tag.
			// For example, IntTransferEnd on channel 6 gives key DMAC_CH6_DTIE with the tag's
			// value.
			TagBinding intTag = (TagBinding) tags.getTag("IntTransferEnd");
			if (intTag.getEffective()) {
				key = "DMAC_CH" + channelNo + "_DTIE";
				value = intTag.getValue();
				globles.add(new Global(namespace, key, value));
			}
			intTag = (TagBinding) tags.getTag("IntTransferCMPEnable");
			if (intTag.getEffective()) {
				key = "DMAC_CH" + channelNo + "_RPTIE";
				value = intTag.getValue();
				globles.add(new Global(namespace, key, value));
			}
			intTag = (TagBinding) tags.getTag("IntSrcOvEnable");
			if (intTag.getEffective()) {
				key = "DMAC_CH" + channelNo + "_SARIE";
				value = intTag.getValue();
				globles.add(new Global(namespace, key, value));
			}
			intTag = (TagBinding) tags.getTag("IntDesOvEnable");
			if (intTag.getEffective()) {
				key = "DMAC_CH" + channelNo + "_DARIE";
				value = intTag.getValue();
				globles.add(new Global(namespace, key, value));
			}
		}
		
		return globles;
	}
	
}
