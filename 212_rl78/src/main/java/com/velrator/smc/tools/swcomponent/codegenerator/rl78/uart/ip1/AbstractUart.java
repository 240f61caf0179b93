/*
 * Base for a whole UART allocatable whose Mode option follows the Mode selection of the allocator
 * context's filter. The Mode option also gets a relocate property that hides it and forbids
 * relocation. The id and display name are both UART followed by the level-0 channel, such as
 * UART2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractUart extends EditorGeneratedAllcatable {



	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UartCompositeSource(this);
	}

	public String getId() {
		return "UART" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "UART" + this.getChannel(ChannelLevel.Level0);
	}

	private static final String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1";



	protected String getSettingId() {
        return SETTING_ID;
    }

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("Mode");
		// The selection is set before the base initialization runs. If the filter has no Mode
		// option, an empty id is selected.
		option.setSelection(this.getfiltermode());

		// uart can not be relocated

		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);

		option.registerAdapter(OptionRelocateProperty.class,
				relocateProperty);

		super.initializeOptionSource(optionSource);
	}

	protected String getfiltermode() {

		IFilter filter = this.getAllocator().getContext().getFilter();

		// The first filter option with id Mode wins, and the id of its selected item is returned.
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}

		return "";
	}


}
