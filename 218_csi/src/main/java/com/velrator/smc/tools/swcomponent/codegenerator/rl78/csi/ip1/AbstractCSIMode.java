/*
 * Base for CSI allocatables edited through the generated editor. It fixes the setting id and the
 * CSI type, and seeds the ModeSetting option from the selection in the context filter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractCSIMode extends EditorGeneratedAllcatable {

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1";
	}

	@Override
	public String getType() {
		return "CSI";
	}

	/**
	 * Scans the filter options of the allocator context for ModeSetting and returns its selected
	 * id; with no such option the result is an empty string.
	 */
	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId()
					.equals("ModeSetting")) {
				return opt.getSelection().getId();
			}
		}
		return "";
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// mode setting
		Option option = optionSource
				.getOption("ModeSetting");
		option.setSelection(getFilterMode());
		// The mode setting is marked hidden and excluded from relocation through an adapter
		// registered on the option.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}

}
