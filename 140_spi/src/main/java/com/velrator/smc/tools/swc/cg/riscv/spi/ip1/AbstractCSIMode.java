/*
 * Base for the mode allocatables of this SPI setting. It fixes the setting id and type to
 * IP1Constants values, and it ties the ModeSetting option to the mode chosen in the allocator's
 * filter; subclasses build the rest of the allocatable on top.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractCSIMode extends EditorGeneratedAllcatable {
	
	@Override
	protected String getSettingId() {
		return IP1Constants.IP1_SETTING_ID;
	}

	@Override
	public String getType() {
		return IP1Constants.TYPE_SAU;
	}

	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		
		// Linear scan over the filter options: the first one with id ModeSetting wins, and its
		// selected item id is returned.
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals(IP1Constants.OPT_MODE)) {
				return opt.getSelection().getId();
			}
		}
		
		// When no mode filter is present the result is an empty string, which is then passed on to
		// setSelection.
		return "";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option opt = optionSource.getOption(IP1Constants.OPT_MODE);
		// The mode option copies the filter's choice, so it follows the filter rather than user
		// input.
		opt.setSelection(this.getFilterMode());

		// Attached as an adapter, so code that asks the option for OptionRelocateProperty learns
		// the option is hidden and not relocated.
		OptionRelocateProperty property = new OptionRelocateProperty();
		property.setHiden(true);
		property.setRelocate(false);
		opt.registerAdapter(OptionRelocateProperty.class, property);
	}

}
