/*
 * Base for UART allocatables that build their ID, display name and SAU tags from the level-0
 * channel number. The Mode option is driven by the allocator context's filter: its selection is
 * copied from the filter's Mode entry, and the option is hidden and not relocatable. Tag
 * generation then reads Mode back from the option source to pick the unit and channel values.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.Iterator;

public abstract class AbstractUart extends EditorGeneratedAllcatable {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UartCompositeSource(this);
	}

	public String getId() {
		return "UART" + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return "UART" + getChannel(ChannelLevel.Level0);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uart.ip1";
	}

	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		Option option = optionSource.getOption("Mode");
		// Copies the filter's Mode selection; an empty string comes back when the filter has no
		// Mode entry.
		option.setSelection(getfiltermode());
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);

		// The Mode selection and relocate adapter are in place before the superclass
		// initialization runs.
		super.initializeOptionSource(optionSource);
	}

	/**
	 * Scans the context filter's options in order and returns the selection ID of the first option
	 * whose ID is "Mode".
	 */
	protected String getfiltermode() {
		IFilter filter = this.getAllocator().getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		while (iterator.hasNext()) {
			FilterOption opt = (FilterOption) iterator.next();
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "";
	}

	/**
	 * initialize the tag source and replace the string by real value.
	 */
	@Override
	protected void initializeTagSource(final AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);

		IAllocatableOptionSource source = this
				.getAdapter(IAllocatableOptionSource.class);
		IOption mode = source.getOption("Mode");

		int value = Integer.parseInt(this
				.getChannel(ChannelLevel.Level0));
		// Channels 0 and 1 map to unit "0", channels 2 and above to unit "1".
		tagSource.getTag("sauUnit").setValue((value > 1 ? "1" : "0"));

		// Transmit takes the even SAU channel and any other mode the next odd one. Channel 3 gives
		// 6 % 4 = 2 for transmit and 3 otherwise; channel 0 gives 0 and 1.
		if (mode.getSelection().getId().equals("transmit")) {
			tagSource.getTag("sauChannel").setValue("" + (value * 2 % 4));
		} else {
			tagSource.getTag("sauChannel").setValue("" + (value * 2 % 4 + 1));
		}

	}
}
