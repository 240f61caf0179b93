/*
 * Represents one bus channel item, identified as CS plus its channel number, except channel 8,
 * which becomes SDCS. On initialize it receives a CSAllocatableCondition built from that channel.
 * updateTags caches the option and tag sources and sets the needToOut tag. updateComboToTag and
 * updateTagValue then write tag values through those cached sources, so updateTags must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.CSAllocatableCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Items class of Buses.BusesItem
 */
public class BusesItem extends EditorGeneratedAllcatable {
	/**
	 * Set by updateTags and null until it has run, like the tags field below.
	 */
	protected IAllocatableOptionSource options;
	protected IAllocatableTagSource tags;
	@Override
	public String getId() {
		// Channel "8" maps to SDCS, and any other channel n gives CSn, the same ids
		// BSCDeserializer produces when it converts older settings.
		if("8".equals(this.getChannel(ChannelLevel.Level1)))
			return "SDCS";
		return "CS"+this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		if("8".equals(this.getChannel(ChannelLevel.Level1)))
			return "SDCS";
		return "CS"+this.getChannel(ChannelLevel.Level1);
	}
	@Override
	public String getType() {
		return Messages.BUSES_Base;
	}

	protected String parseChannel(String string) {
		// Replaces the Level1 placeholder sequence in the string with this item's channel.
		return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}

	protected String getSettingId() {
		return null;
	}

	protected String getBindingId() {
		return null;
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		
		this.setCondition(new CSAllocatableCondition(this.getChannel(ChannelLevel.Level1)));
	}
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return null;
	}
	public void updateTags(boolean needToOut){
		options = this.getAdapter(IAllocatableOptionSource.class);
		tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding tagBinding = (TagBinding) tags.getTag("needToOut");
		if(tagBinding != null){
			tagBinding.setValue(needToOut ? "true": "false");		
		}
	}
	
	protected void updateComboToTag(String key,String optionkey,String ...values){
		if(!tags.containsTag(key))
			return;
		IOption option=options.getOption(optionkey);
		TagBinding tagBinding;
		for(String value:values){
			String selectid=option.getSelection().getId();
			// For key K and a value K_x, splitting on K_ leaves x at index 1, which is compared
			// with the id of the option's selected item. The first match is written to the tag and
			// ends the loop; with no match, the tag is unchanged.
			String temp[] = value.split(key+"_");
			if(temp[1]!=null&&selectid.equals(temp[1])){
				tagBinding = (TagBinding) tags.getTag(key);
				tagBinding.setValue(value);
				break;
			}
		}
	}
	
	protected void updateTagValue(String key,String value){
		// Keys with no tag are skipped without any change.
		if(!tags.containsTag(key))
			return;
		TagBinding tagBinding = (TagBinding) tags.getTag(key);
		tagBinding.setValue(value);

	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The 32bit bus width is masked whenever the device's pin information has no WR2#
		// function; the two options below are hidden in every case.
		if(Constants.getPinInfoEntry(this.getProject()).getFun("WR2#")==null)
			Constants.maskItems(optionSource, "BusWidth","32bit");
		
		Constants.hideOption(optionSource, "ModeRegistervalue","AutorefreshRequestInterval");
	}

}
