/*
 * Works out the text for one channel tag in the generated A/D converter code. The tag id names
 * both the channel and the kind of value wanted. Each kind follows the same three-way choice on
 * the channel's "Enable" option. If the option is disabled, the shared sampling setting is used.
 * If it is enabled and "checked", the channel's own setting is used. Otherwise the channel is
 * treated as unused.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class  TagADSettingCalculator extends AbstractTagValueCalculator {
	/**
	 * Set by getValue before it dispatches, so the helper methods below read a null field if they
	 * are called before getValue.
	 */
	protected IAllocatableOptionSource optionSource;

	@Override
	public String getValue() {
		Allocatable alloc = getTag().getPeers().getAllocatalbe();
		optionSource = alloc.getAdapter(IAllocatableOptionSource.class) ;
		// The id is split at fixed positions: the first four characters are the channel and
		// everything after index 4 is the kind. For example "ADS0_Input" gives "ADS0" and "Input".
		// Ids shorter than five characters throw StringIndexOutOfBoundsException.
		String channel = getTag().getId().substring(0, 4);
		String tagType = getTag().getId().substring(5);
		if(tagType.equals("TriggerSource")){
			return this.getTriggerTagValue(channel);
		}else if(tagType.equals("Input")){
			return this.getInputTagValue(channel);
		}else if(tagType.equals("Priority")){
			return this.getPriorityTagValue(channel);
		}

		// Unrecognised kinds yield null.
		return null;
	}

	protected String getTriggerTagValue(String channel){
		IOption optEnable = optionSource.getOption(channel+"Enable");
		//if disabled, use setting from single ADC
		if(!optEnable.getEnabled()){
			String selectionID = optionSource.getOption("SHTriggerSource").getSelection().getId();
			return IP2AdvADConstants.TRIGGER_ID_TO_MACRO.get(selectionID);
		}
		//if enabled, use user's setting
		if(optEnable.getEnabled() && optEnable.isActive("checked")){
			String selectionID = optionSource.getOption(channel+"TriggerSource").getSelection().getId();
			return IP2AdvADConstants.TRIGGER_ID_TO_MACRO.get(selectionID);
		}
		//if channel not used, don't output triggerSource.
		return "NOTUSED";
	}

	protected String getInputTagValue(String channel){
		IOption optEnable = optionSource.getOption(channel+"Enable");
		//if disabled, use setting from single ADC
		if(!optEnable.getEnabled()){
			String selectionID = optionSource.getOption("FirstSHInput").getSelection().getId();
			return IP2AdvADConstants.INPUT_ID_TO_MACRO.get(selectionID);
		}
		//if enabled, use user's setting
		if(optEnable.getEnabled() && optEnable.isActive("checked")){
			String selectionID = optionSource.getOption(channel+"Input").getSelection().getId();
			return IP2AdvADConstants.INPUT_ID_TO_MACRO.get(selectionID);
		}
		//if channel not used, don't output inputted channel
		return "NOTUSED";
	}

	protected String getPriorityTagValue(String channel){
		IOption optEnable = optionSource.getOption(channel+"Enable");
		//if disabled, use setting from single ADC
		if(!optEnable.getEnabled()){
			String selectionID = optionSource.getOption("SimultaneousPriority").getSelection().getId();
			// The lookup key puts the channel in front of the selection id, so one priority choice
			// can map to a different macro for each channel.
			return IP2AdvADConstants.PRIORITY_ID_TO_MACRO.get(channel+selectionID);
		}
		//if enabled, use user's setting
		if(optEnable.getEnabled() && optEnable.isActive("checked")){
			String selectionID = optionSource.getOption(channel+"Priority").getSelection().getId();
			return IP2AdvADConstants.PRIORITY_ID_TO_MACRO.get(channel+selectionID);
		}
		// Unlike trigger and input, an enabled but unchecked channel yields null here rather than
		// "NOTUSED".
		return null;
	}
}
