/*
 * Configures the ITL interval timer allocatable: its setting id and type, how the FilterMode
 * option is seeded from the allocator's filter, and which peripheral bindings it claims.
 * initializeOptionSource reads the filter through getFilterMode, copies that mode into the
 * FilterMode option and hides the option from relocation. It then masks the options that do not
 * apply to the mode. getHookedPeripherals claims a subset of bindings in 16-bit capture mode and
 * the full binding set in any other mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatableHookedPeripherals;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.IAllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractITLIntervalTimer extends EditorGeneratedAllcatable {

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.ip1";
	}

	public String getType() {
		return "ITL";
	}

	/**
	 * Returns the selection id of the filter option whose id is FilterMode. It returns an empty
	 * string when no such option exists or when that option has no selection.
	 */
	protected String getFilterMode() {
		IFilter filter = getAllocator().getContext().getFilter();
		for (FilterOption opt : filter.getOptions()) {
			if (opt.getId().equals("FilterMode") && opt.getSelection() != null) {
				return opt.getSelection().getId();
			}
		}
		return "";

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// initialize filter mode
		Option optFilterMode = optionSource.getOption("FilterMode");
		// The selection has to be set before the isActive checks below, because the masking
		// depends on the mode copied here.
		optFilterMode.setSelection(getFilterMode());

		// The FilterMode option is hidden and excluded from relocation, so it keeps the mode taken
		// from the filter.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		relocateProperty.setRelocate(false);
		optFilterMode.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		// The 8-, 16- and 32-bit count modes mask the trigger, 16-bit counter, second operation
		// clock and capture-clear options. Any other mode, including an empty one, masks
		// IntervalValue and IntervalUnit instead.
		if (optFilterMode.isActive("8bitCountMode")
				|| optFilterMode.isActive("16bitCountMode")
				|| optFilterMode.isActive("32bitCountMode")) {
			optionSource.getOption("TriggerSource").setMasked(true);
			optionSource.getOption("16BitCounter").setMasked(true);
			optionSource.getOption("OperationClock1").setMasked(true);
			optionSource.getOption("TriggerIntervalValue").setMasked(true);
			optionSource.getOption("TriggerIntervalUnit").setMasked(true);
			optionSource.getOption("CaptureCounterClear").setMasked(true);
		}else{
			optionSource.getOption("IntervalValue").setMasked(true);
			optionSource.getOption("IntervalUnit").setMasked(true);
		}
	}

	/**
	 * In 16-bit capture mode only the ITL and ITL001 bindings are claimed, plus ITL012 and ITL013
	 * when the trigger source is ITLCMP01. When FilterMode is absent or another mode is active,
	 * everything getBindings returns is claimed.
	 */
	protected void getHookedPeripherals(AllocatableHookedPeripherals hookedPeripherals, IAllocatablePeripheralSource peripheralSource, IAllocatableOptionSource optionSource) {
		if (optionSource.contaionsOption("FilterMode") && optionSource.getOption("FilterMode").isActive("16bitCaptureMode")) {
			hookedPeripherals.addHookedBinding(peripheralSource.getBinding("ITL"));
			hookedPeripherals.addHookedBinding(peripheralSource.getBinding("ITL001"));
			if (optionSource.contaionsOption("TriggerSource") && optionSource.getOption("TriggerSource").isActive("ITLCMP01")) {
				hookedPeripherals.addHookedBinding(peripheralSource.getBinding("ITL012"));
				hookedPeripherals.addHookedBinding(peripheralSource.getBinding("ITL013"));
			}
		} else {
			hookedPeripherals.addHookedBinding(peripheralSource.getBindings());
		}
	}
}
