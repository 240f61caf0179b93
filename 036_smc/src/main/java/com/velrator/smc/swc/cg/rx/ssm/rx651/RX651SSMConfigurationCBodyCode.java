/*
 * Builds the global entries for the generated C body: the base globals first, then GroupBL1 group
 * interrupt entries for each compare interrupt that the options enable. Compare A and compare B
 * are checked independently, and each enabled one adds a "Type" entry and an ISR-name entry.
 */
package com.velrator.smc.swc.cg.rx.ssm.rx651;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX651SSMConfigurationCBodyCode extends ConfigurationCBodyCode {
	
	public RX651SSMConfigurationCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// A LinkedList keeps insertion order, so the base globals come before the group interrupt
		// entries.
		Collection<Global> globles = new LinkedList<Global>();
		
		globles.addAll(super.getGlobal());

		// When both A and B are enabled, the GroupBL1 "Type" entry is added twice with the same
		// value.
		if (s12cmpaienable()) {
			String namespace = "GroupBL1";
			String key = "Type";
			String value = RX651IP2SSMConstants.GROUP_INTTYPE;

			globles.add(new Global(namespace, key, value));
			
			// For a level-0 channel "1" and a configuration named "ADC1", the key is
			// "GroupBL1_S12AD1_S12CMPAI1_ISR" and the value is "r_ADC1_compare_interruptA".
			key = "GroupBL1" + "_" +"S12AD"+ getAllocatable().getChannel(ChannelLevel.Level0) +"_" 
					+ "S12CMPAI" + getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() +"_compare_interruptA";
			
			globles.add(new Global(namespace, key, value));
		}
		
		// Same pattern as compare A, with "S12CMPBI" in the key and "compare_interruptB" in the
		// value.
		if (s12cmpbienable()) {
			String namespace = "GroupBL1";
			String key = "Type";
			String value = RX651IP2SSMConstants.GROUP_INTTYPE;

			globles.add(new Global(namespace, key, value));
			
			key = "GroupBL1" + "_" +"S12AD"+ getAllocatable().getChannel(ChannelLevel.Level0) +"_" 
					+ "S12CMPBI" + getAllocatable().getChannel(ChannelLevel.Level0) + "_ISR";
			value = "r_" + getAllocatable().getConfiguration().getName() +"_compare_interruptB";
			
			globles.add(new Global(namespace, key, value));
		}
		
		return globles;
	}

	/**
	 * True only when both the compare A interrupt and compare A are set to "Use", double trigger
	 * mode is "Unuse" and SDF mode is "Unused". The spellings differ per option and must match
	 * exactly. The options are looked up again on every call, and && stops at the first failed
	 * check.
	 */
	protected boolean s12cmpaienable() {
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optS12CMPAIinterrupt = options.getOption("S12CMPAIchk");
		IOption optS12CMPA = options.getOption("CMPAChk");
		IOption optDoubleTriggermode = options.getOption("DoubleTriggermode");
		IOption optSDFmode = options.getOption("SDFmode");
		// All of these values should be active, otherwise false.
		if (optS12CMPAIinterrupt.isActive("Use")
				&& optS12CMPA.isActive("Use")
				&& optDoubleTriggermode.isActive("Unuse")
				&& optSDFmode.isActive("Unused")) {
			enable = true;
		}

		return enable;
	}

	/**
	 * Mirrors s12cmpaienable but reads the compare B options. It shares the double trigger and SDF
	 * conditions, so both interrupts are turned off together by either mode.
	 */
	protected boolean s12cmpbienable() {
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optS12CMPBIinterrupt = options.getOption("S12CMPBIchk");
		IOption optS12CMPB = options.getOption("CMPBChk");
		IOption optDoubleTriggermode = options.getOption("DoubleTriggermode");
		IOption optSDFmode = options.getOption("SDFmode");
		// All of these values should be active, otherwise false.
		if (optS12CMPBIinterrupt.isActive("Use")
				&& optS12CMPB.isActive("Use")
				&& optDoubleTriggermode.isActive("Unuse")
				&& optSDFmode.isActive("Unused")) {
			enable = true;
		}

		return enable;
	}
}
