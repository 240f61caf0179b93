/*
 * Adds the compare-interrupt entries to the configuration globals generated for an RX64M
 * group-scan allocatable. getGlobal keeps every global from the parent class and, only when
 * s12cmpienable finds the compare interrupt enabled and both other modes off, appends two entries
 * under the "GroupBL1" namespace.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MGSMConfigurationCBodyCode extends ConfigurationCBodyCode
{
	public RX64MGSMConfigurationCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> globles = new LinkedList<Global>();
		// Inherited globals come first; LinkedList keeps that insertion order for the added
		// entries.
		globles.addAll(super.getGlobal());
		if (s12cmpienable())
		{
			String namespace = "GroupBL1";
			String key = "Type";
			String value = "GroupBL1";
			globles.add(new Global(namespace, key, value));

			// For Level0 channel "0" the key becomes "GroupBL1_S12AD0_S12CMPI0_ISR"; the channel
			// appears twice.
			key =
				"GroupBL1_S12AD"
					+ getAllocatable().getChannel(ChannelLevel.Level0)
					+ "_S12CMPI"
					+ getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
			// For a configuration named "cfg" the handler name is "r_cfg_compare_interrupt".
			value =
				"r_"
					+ getAllocatable().getConfiguration().getName()
					+ "_compare_interrupt";
			globles.add(new Global(namespace, key, value));
		}

		return globles;
	}

	/**
	 * All three options must match exactly, including the differing spellings "Unuse" and
	 * "Unused"; if any one fails, no extra globals are emitted.
	 */
	private boolean s12cmpienable()
	{
		boolean enable = false;
		IAllocatableOptionSource options =
			getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optS12CMPAIinterrupt =
			options
				.getOption("S12CMPAIinterruptcheck");
		IOption optDoubleTriggermode =
			options.getOption("DoubleTriggermode");
		IOption optSDFmode = options.getOption("SDFmode");

		if (optS12CMPAIinterrupt.isActive("Use")
			&& optDoubleTriggermode.isActive("Unuse")
			&& optSDFmode.isActive("Unused"))
		{
			enable = true;
		}

		return enable;
	}
}
