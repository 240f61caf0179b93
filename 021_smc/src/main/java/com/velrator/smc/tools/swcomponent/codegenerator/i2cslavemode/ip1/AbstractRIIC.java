/*
 * Base for the slave-mode allocatable; it supplies the composite editor, the setting id and the
 * option source. When options are built, the Mode selection is read from the allocator's filter,
 * defaulting to I2C, and copied into the Mode option, which is then marked hidden through a
 * relocate adapter. Last, bitrate items are masked according to that mode and the Level0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.ip1.ui.RIICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractRIIC extends EditorGeneratedAllcatable{
	protected String mode;	
	
	protected AbstractCompositeSource initializeComposite()
	{
		return new RIICCompositeSource(this);
	}
	
	protected String getSettingId(){
		return IP1Constants.IP1RIIC;
	}
	
	/**
	 * Replaces every occurrence of the Level0 channel placeholder in the text with this
	 * allocatable's Level0 channel value.
	 */
	protected String parseChannel(String data) {
		return data.replace(ChannelLevel.Level0.subSequence(),getChannel(ChannelLevel.Level0));
	}
	
	protected AllocatableOptionSource initializeOptions()
	{
		String curMode = IP1Constants.MODEI2C;
		// The first filter option whose id equals MODE decides; if there is no such option,
		// curMode keeps the I2C default.
		for (FilterOption opt : ((AbstractFilter)getAllocator().getContext().getFilter()).getOptions()) {
			if (opt.getId().equals(IP1Constants.MODE)) {
				curMode = opt.getSelection().getId();
				break;
			}
		}

		AllocatableOptionSource optSrc = super.initializeOptions();
		Option optMode = optSrc.getOption(IP1Constants.MODE);
		optMode.setSelection(curMode);
		
		// Registered as an adapter under OptionRelocateProperty.class with hidden set to true, so
		// any code that looks this adapter up sees the Mode option marked hidden.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		optMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		
		updateBitrateOptItem(optSrc);
		return optSrc;
	}
	
	/**
	 * In I2C mode, channel 0 leaves every bitrate item alone and any other channel masks the 1000
	 * item. Any other mode masks both 1000 and 400, so SMBus on channel 1 leaves the 10, 50 and
	 * 100 items untouched. Items that the option lacks come back null and are skipped.
	 */
	protected void updateBitrateOptItem(AllocatableOptionSource optSrc) {
		if (getWorkMode().equals(IP1Constants.MODEI2C)) {
			if (!"0".equals(getChannel(ChannelLevel.Level0))) {
				Option optBitrate = optSrc.getOption(IP1Constants.OPTION_BITRATE);
				Item item = optBitrate.getItem(IP1Constants.ITEM_1000K);
				if (item != null) {
					item.setMasked(true);
				}
			}
		} else {
			Option optBitrate = optSrc.getOption(IP1Constants.OPTION_BITRATE);
			Item item = optBitrate.getItem(IP1Constants.ITEM_1000K);
			if (item != null) {
				item.setMasked(true);
			}
			item = optBitrate.getItem(IP1Constants.ITEM_400K);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	
	/**
	 * Returns I2C mode when the filter has no Mode option, matching the default used by
	 * initializeOptions.
	 */
	protected String getWorkMode() {
		// Unlike the loop in initializeOptions, the id comparison here ignores case.
		String activeMode = IP1Constants.MODEI2C;
		String filterName = IP1Constants.MODE;

		for (FilterOption item : getAllocator().getContext().getFilter().getOptions()) {
			if (filterName.equalsIgnoreCase(item.getId())) {
				activeMode = item.getSelection().getId();
				break;
			}
		}
		return activeMode;
	}
}
