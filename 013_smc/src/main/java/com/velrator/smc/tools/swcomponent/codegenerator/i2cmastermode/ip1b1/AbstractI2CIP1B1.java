/*
 * Configures the I2C master mode allocatable. It supplies the composite source, the settings id
 * and channel substitution in strings, and it builds the option source. When options are built,
 * the "Mode" selection is copied from the allocator context's filter, falling back to "I2C" if the
 * filter has no "Mode" option. The Mode option is then given a hidden relocate property, and items
 * of the Bitrate option are masked according to that mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b2.ui.SCICompositeSourceIP1B2;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.RX64MI2CMasterModeFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractI2CIP1B1 extends EditorGeneratedAllcatable {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SCICompositeSourceIP1B2(this);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1b1";
	};
	
	/**
	 * Every occurrence of the level-0 channel placeholder sequence is replaced with this
	 * allocatable's level-0 channel.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		String curMode = "I2C";
		// The cast requires the context filter to be an RX64MI2CMasterModeFilter; any other filter
		// type throws ClassCastException.
		RX64MI2CMasterModeFilter filter = (RX64MI2CMasterModeFilter)getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				curMode = opt.getSelection().getId();
				break;
			}
		}
		
		// The base options are built first so that the Mode option exists before its selection is
		// overwritten.
		AllocatableOptionSource optSrc = super.initializeOptions();
		Option optMode = optSrc.getOption("Mode");
		// Mode is selected before updateBitrateOptItem runs, because the masking there depends on
		// whether "I2C" is active.
		optMode.setSelection(curMode);
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		optMode.registerAdapter(OptionRelocateProperty.class,relocateProperty);
		updateBitrateOptItem(optSrc,optMode);
		return optSrc;
	}
	
	/**
	 * update the item of Bitrate option.
	 * 
	 * @param optSrc
	 *            AllocatableOptionSource to store the allocatable's properties
	 * @param optMode
	 *            Mode option
	 * */
	@SuppressWarnings("unchecked")
	protected void updateBitrateOptItem(AllocatableOptionSource optSrc,IOption optMode) {
		// The "1000" item is masked in every mode. The "400" item is masked as well when Mode is
		// not "I2C", so SMBus leaves neither of the two selectable.
		IOption optBitrate = optSrc.getOption("Bitrate");
		Item item1000K = (Item) optBitrate.getItem("1000");
		item1000K.setMasked(true);
		
		if(!optMode.isActive("I2C")){
			Item item = (Item) optBitrate.getItem("400");
			item.setMasked(true);
		}
		
	}
}
