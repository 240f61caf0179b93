/*
 * Base for UARTA allocatables that take their ID and name from "UARTA" plus the level-0 channel.
 * Option setup runs the superclass first. It then copies the filter's Mode selection into a
 * hidden, non-relocatable Mode option and masks the options of the direction not in use.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.ui.UartaCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

import java.util.Iterator;

public abstract class AbstractUarta extends EditorGeneratedAllcatable {

	private static String strUARTA = "UARTA";
	
	protected AbstractUarta() {
		
	}
	
	@Override
	protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		Option option = optionSource.getOption("Mode");
		// Each getFilterMode call rescans the filter; it yields an empty string when no Mode entry
		// exists.
		option.setSelection(getFilterMode());
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		
		// Transmit masks the receive-side options and receive masks the transmit-side ones; any
		// other mode, such as an empty one, leaves every option unmasked.
		if ("transmit".equals(getFilterMode())) {
			optionSource.getOption("receiveErrorOccur").setMasked(true);
			optionSource.getOption("rxPriority").setMasked(true);
			optionSource.getOption("rxErrorPriority").setMasked(true);
			optionSource.getOption("rxCallback").setMasked(true);
			optionSource.getOption("rxErrorCallback").setMasked(true);
		} else if("receive".equals(getFilterMode()))
		{
			optionSource.getOption("txPriority").setMasked(true);
			optionSource.getOption("txCallback").setMasked(true);
			optionSource.getOption("transmitMode").setMasked(true);
			optionSource.getOption("stopBitSetting").setMasked(true);
		}
	}
	protected String getFilterMode() {
		// Requires the context filter to be a TransferFilter; any other type makes this cast throw
		// ClassCastException.
		TransferFilter filter = (TransferFilter)this.getAllocator().getContext().getFilter();
		Iterator iterator = filter.getOptions().iterator();
		while (iterator.hasNext()) {
			FilterOption opt = (FilterOption) iterator.next();
			if (opt.getId().equals("Mode")) {
				return opt.getSelection().getId();
			}
		}
		return "";
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new UartaCompositeSource(this);
	}

	public String getId() {
		// ID and name are the same string, for example "UARTA1" for channel "1".
		return strUARTA + getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return strUARTA + getChannel(ChannelLevel.Level0);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uarta.ip1";
	}
}
