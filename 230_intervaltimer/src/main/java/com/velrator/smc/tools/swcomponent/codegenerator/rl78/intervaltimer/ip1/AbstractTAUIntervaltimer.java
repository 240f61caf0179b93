/*
 * Configures the TAU interval timer allocatable with its setting id and type, and seeds its
 * FilterMode option from the allocator's filter. initializeOptionSource copies the filter's mode
 * id into that option. It then registers a relocate property that hides the option and keeps it
 * from being relocated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractTAUIntervaltimer extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip1";
	}
	public String getType() {
		return "TAU";
	}
	/**
	 * Returns the selection id of the first filter option with id FilterMode, or an empty string
	 * when no such option exists.
	 */
	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		for (FilterOption opt: filter.getOptions()) {
			if (opt.getId().equals("FilterMode")) {
				return opt.getSelection().getId();
			}
		}
		return "";
	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// initialize filter mode
		Option option = optionSource.getOption("FilterMode");
		option.setSelection(getFilterMode());
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}

}
