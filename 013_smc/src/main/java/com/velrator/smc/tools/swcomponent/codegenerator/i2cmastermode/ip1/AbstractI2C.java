/*
 * Builds the option set for an I2C master mode channel from the Mode the allocator's filter has
 * selected. initializeOptions copies that Mode into the Mode option, hides the option, and then
 * calls updateBitrateOptItem to mask bitrate items that the mode and channel do not allow. The
 * settings panel comes from an SCICompositeSource bound to this allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.ui.SCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

abstract public class AbstractI2C extends EditorGeneratedAllcatable {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCICompositeSource(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1";
	}
	
	/**
	 * Replaces the Level0 placeholder sequence in the instance id with this allocatable's Level0
	 * channel string.
	 */
	protected String parseChannel(String instanceId){
		return instanceId.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		//According to the aoi Mode parameters to Set selection
		String curMode = "I2C";
		// The cast assumes the allocator context always carries an RX64M I2C master mode filter.
		RX64MI2CMasterModeFilter filter = (RX64MI2CMasterModeFilter)getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				curMode = opt.getSelection().getId();
				break;
			}
		}
		
		// The Mode selection can only be applied after the parent has built the option source.
		AllocatableOptionSource optSrc = super.initializeOptions();
		Option optMode = optSrc.getOption("Mode");
		optMode.setSelection(curMode);
		
		// Option Mode: always hidden
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		
		// This runs after setSelection, so isActive sees the Mode just copied from the filter.
		updateBitrateOptItem(optSrc, optMode);
		
		return optSrc;
	}
	
	/**
	 * Masked the I2C bitrate option item.
	 * @param optSrc
	 * @param optMode
	 */
	protected void updateBitrateOptItem(AllocatableOptionSource optSrc, IOption optMode) {
		Option optBitrate;
		Item item;
		// Example: in I2C mode, channel "1" has item "1000" masked and channel "0" has nothing
		// masked. Under any other mode, both "1000" and "400" are masked whatever the channel.
		if (optMode.isActive("I2C")) {
			if (!"0".equals(getChannel(ChannelLevel.Level0))) {
				optBitrate = optSrc.getOption("Bitrate");
				item = optBitrate.getItem("1000");
				item.setMasked(true);
			}
		} else {
			optBitrate = optSrc.getOption("Bitrate");
			item = optBitrate.getItem("1000");
			item.setMasked(true);
			item = optBitrate.getItem("400");
			item.setMasked(true);
		}
	}
}
