/*
 * Base for a UARTA allocatable. After the base initialization, it copies the filter's Mode
 * selection into its Mode option and blocks relocation of that option. It then masks the options
 * of the direction not in use, builds a UartaCompositeSource for its UI, and names itself UARTA
 * plus the level-0 channel, such as UARTA0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartaCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractUarta extends EditorGeneratedAllcatable {

	/**
	 * Prefix shared by getId and getName.
	 */
	private static String strUARTA = "UARTA";

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		Option option = optionSource.getOption("Mode");
		option.setSelection(this.getFilterMode());

		// do not support relocate here
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);

		// The hidden, non-relocatable property is attached to the Mode option only.
		option.registerAdapter(OptionRelocateProperty.class, relocateProperty);

		// mask operation according to transfer mode
		if ("transmit".equals(this.getFilterMode())) {
			optionSource.getOption("receiveErrorOccur").setMasked(true);
			optionSource.getOption("rxPriority").setMasked(true);
			optionSource.getOption("rxErrorPriority").setMasked(true);
			optionSource.getOption("rxCallback").setMasked(true);
			optionSource.getOption("rxErrorCallback").setMasked(true);
		}else if ("receive".equals(this.getFilterMode())){
			optionSource.getOption("txPriority").setMasked(true);
			optionSource.getOption("txCallback").setMasked(true);
			optionSource.getOption("transmitMode").setMasked(true);
			optionSource.getOption("stopBitSetting").setMasked(true);
		}
	}

	protected String getFilterMode() {

		// The cast requires the context filter to be a TransferFilter; any other filter type
		// throws ClassCastException.
		TransferFilter filter = (TransferFilter) this.getAllocator().getContext().getFilter();

		for (FilterOption opt : filter.getOptions()) {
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
		return AbstractUarta.strUARTA + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() {
		return AbstractUarta.strUARTA + this.getChannel(ChannelLevel.Level0);
	}

	private static final String SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uarta.ip1";

	protected String getSettingId() {
		return SETTING_ID;
	}
}
