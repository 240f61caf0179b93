/*
 * Sets up the parent allocatable that owns the master and slave channel children. initialize
 * creates children for sixteen channels, initializeOptions appends one masked option per channel,
 * and initializeOptionSource hides the options listed in optionIds through a relocate property.
 * getAdapter hands out a lazily created tag customizer and passes every other adapter type to the
 * superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.ip1.ui.TPWMDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractTrianglePWMDT extends EditorGeneratedAllcatable {

	private TrianglePWMConfiguraitonTagCustomize tagCustomize;

	/**
	 * Channel texts 0 to 15, where each entry's index equals its number, so option ids built from
	 * an index in addCMDOptions match the channel text.
	 */
	protected final static String[] CHILD_CHANNELNUM = { "0", "1", "2", "3",
			"4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };

	protected final static String[] optionIds = { "carriercycle",
			"normalpharse", "reversepharse" };

	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {

		if (adapterType == IConfiguraitonTagCustomize.class) {
			// Created once on the first request and reused after that, so every caller gets the
			// same customizer for this instance.
			if (this.tagCustomize == null) {
				this.tagCustomize = new TrianglePWMConfiguraitonTagCustomize(
						this);
			}

			return (T) this.tagCustomize;
		}

		return super.getAdapter(adapterType);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		for (String child : CHILD_CHANNELNUM) {

			// Channel 0 gets only addDefaultChild, even channels 2 to 14 get both calls, and odd
			// channels get only addDefaultslaveChild, giving 8 and 15 calls in all.
			if ("0".equals(child)) {

				addDefaultChild(this, child);

			} else

			if (Integer.parseInt(child) % 2 == 0 && Integer.parseInt(child) > 0) {
				addDefaultChild(this, child);

				addDefaultslaveChild(this, child);

			} else {
				addDefaultslaveChild(this, child);
			}
		}
	}

	protected abstract void addDefaultChild(Allocatable parent, String instance);

	protected abstract void addDefaultslaveChild(Allocatable parent,
			String instance);

	@Override
	protected AbstractCompositeSource initializeComposite() {

		return new TPWMDTCompositeSource(this);

	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The options from the superclass come first, and the per-channel ones are appended after
		// them.
		AllocatableOptionSource optSrc = super.initializeOptions();
		addCMDOptions(optSrc);
		return optSrc;
	}

	protected void addCMDOptions(AllocatableOptionSource optSrc) {

		String cmdItemName = "-";
		String cmdItemId = "oneshotpulseoutput";
		Option opt;
		// One option per channel: index 3 gives id oneshotpulseoutput3, holding a single static
		// item with id oneshotpulseoutput and name -, which is both the default and the current
		// selection; every option ends up masked.
		for (int i = 0; i < CHILD_CHANNELNUM.length; i++) {
			opt = new Option();
			opt.setId(cmdItemId + i);
			opt.setDefaultSelection(cmdItemId);
			opt.setSelection(cmdItemId);
			opt.setEnabled(true);
			StaticItem itm = new StaticItem();
			itm.setId(cmdItemId);
			itm.setName(cmdItemName);
			itm.setEnabled(true);
			opt.addValue(itm);
			if (i >= 0) {
				opt.setMasked(true);
			}
			optSrc.addOption(opt);
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// One hidden relocate property is shared by all the listed options, and ids missing from
		// the source are skipped.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		for (String optId : optionIds) {
			Option option = optionSource.getOption(optId);
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class,
						relocateProperty);
			}
		}
	}

	/**
	 * 
	 * Get the setting id.
	 * 
	 * @return setting id
	 */
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.trianglepwmdt.ip1";
	}

}
