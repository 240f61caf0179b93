/*
 * Base class for editor-generated CSI allocatables that report type "CSI" under the ip2 setting
 * id. getFilterMode reads the selected item id of the filter's ModeSetting option.
 * initializeOptionSource copies that id into the allocatable's own ModeSetting option. It then
 * marks that option hidden and not relocatable through an OptionRelocateProperty adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractIP2CSIMode extends EditorGeneratedAllcatable {
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2";
	}

	@Override
	public String getType() {
		return "CSI";
	}

	protected String getFilterMode() {

		IFilter filter = getAllocator().getContext().getFilter();

		// The first filter option with id "ModeSetting" wins; if none matches, the mode is the
		// empty string.
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("ModeSetting")) {
				return opt.getSelection().getId();
			}
		}
		return "";
	}

	protected void initializeOptionSource(
			AllocatableOptionSource optionSource) {
		// The option source must contain a "ModeSetting" option, or the setSelection call below
		// throws NullPointerException.
		Option option = optionSource
				.getOption("ModeSetting");

		option.setSelection(getFilterMode());

		// Registering this adapter keeps the mode option out of view and prevents it from being
		// relocated.
		OptionRelocateProperty property = new OptionRelocateProperty();
		property.setHiden(true);
		property.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, property);
	}
}
