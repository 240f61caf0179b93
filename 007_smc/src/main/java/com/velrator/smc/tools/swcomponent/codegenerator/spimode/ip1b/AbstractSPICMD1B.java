/*
 * Base for the per-command settings of an SPI channel in the 1B variant. It reads the operating
 * mode from the context filter's "Mode" option, decides from it whether the channel is a slave,
 * and then adjusts each option and tag as the base class initializes them. Option names get a
 * "[tab name] " prefix, tag values get "#n" replaced by the level-1 channel, and in slave modes
 * the entries listed in slaveCmdMaskList are masked or dropped. initializeOptions must run before
 * initializeOption and initializeTag, because it sets the mode and isSlave fields that they read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractSPICMD1B extends EditorGeneratedAllcatable{

	protected String mode;
	protected boolean isSlave;
	/**
	 * This list is used in two ways: maskOptionSlave compares option ids exactly, while
	 * cutSlaveTag treats each entry as a prefix, so a tag id such as "BRDivX" is also cut.
	 */
	protected String[] slaveCmdMaskList = {"BRDiv", "SLAssert", "SLNegate", "ClkDelay", "NegateDelay", "NextDelay"};
	
	public String getId() {
		return "RSPI_CMD" + getChannel(ChannelLevel.Level1);
	}
	
	public String getName() {
		return Messages.texttabCMD.replace("#n",getChannel(ChannelLevel.Level1));
	}

	public String getType() {
		return "RSPI_CMD";
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spimode.spicmd1b";
	}
	
	/**
	 * If no filter option has the id "Mode", mode keeps its earlier value, and checkSlaveMode then
	 * reads that value.
	 */
	protected AllocatableOptionSource initializeOptions() {
		AbstractFilter filter = (AbstractFilter) getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if( opt.getId().equals("Mode") ) {
				mode = opt.getSelection().getId();
				break;
			}
		}
		isSlave = checkSlaveMode();	
		return super.initializeOptions();	
	}

	protected boolean checkSlaveMode() {
		if ( mode.equals("SlaveFull") || mode.equals("SlaveTx") ) {
			return true;
		}
		return false;	
	}
	
	protected void initializeOption(Option option) {
	
		super.initializeOption(option);
		
		String prefix = Messages.texttabCMD.replace("#n",getChannel(ChannelLevel.Level1));
		option.setName( "[" + prefix + "] " + option.getName() );
		
		if(isSlave){
			maskOptionSlave(option);
		}
	}
	
	
	protected void maskOptionSlave(Option option){
		for (String slaveOpt : slaveCmdMaskList) {
			if (option.getId().equals(slaveOpt)){
				option.setMasked(true);
				break;
			}
		}
	}
	
	/**
	 * The "#n" substitution runs before the slave check, so it also happens for tags that are then
	 * dropped without reaching super.initializeTag.
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		String chanNo = getChannel(ChannelLevel.Level1);
		binding.setValue(binding.getValue().replace("#n", chanNo));
		
		if( isSlave && cutSlaveTag(binding.getId())) {
			return;
		}
		super.initializeTag(tagSource, binding);
	}
	
	protected boolean cutSlaveTag(String id) {
		boolean cut = false;
		
		for (String tagCut : slaveCmdMaskList) {
			if ( id.startsWith(tagCut) ){
				cut = true;
				break;
			}
		}
		
		return cut;
	}
	
	/**
	 * Masks only those listed items that the option actually has; a null array or an unknown item
	 * id is skipped.
	 */
	protected void maskOptItems(Option option,String[] items ){
		if( items != null ) {
			for (String item : items) {
				if (option.getItem(item) != null) {
					option.getItem(item).setMasked(true);
				}
			}
		}
	}

}
