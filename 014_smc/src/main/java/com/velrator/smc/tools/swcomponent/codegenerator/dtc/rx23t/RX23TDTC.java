/*
 * Adapts the RX113 DTC configuration. The base address defaults to 0x00004400 and is checked by
 * RX23TBaseAddressCalculator. The activation source hides ICU(SWINT2) and selects ICU(SWINT), and
 * the vector address area is recalculated before the inherited code setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23TDTC extends RX113DTC {
	@Override
	protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
		// Both the default and the current input are overwritten unconditionally; 0x4400 is the
		// 1024-aligned top of the calculator's second range.
		itemBaseAddressValue.setDefaultInput("0x00004400");
		itemBaseAddressValue.setInput("0x00004400");
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		IOption baseAddress = options.getOption("dtcBaseAddress");
		DynamicItem item = (DynamicItem) baseAddress
				.getItem("dtcBaseAddress");
		// overwrite the valueCalculator
		item.setValueCalculator(new RX23TBaseAddressCalculator());
		return options;
	}
	
	@Override
	protected void activeSourceException(Option option) {
		option.getItem("ICU(SWINT2)").setMasked(true);
		option.setSelection("ICU(SWINT)");
	}

	/**
	 * Initialize the allocatable code source.
	 * @param codeSource AllocatableCodeSource for this allocatable
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		calculateVectAddressArea();
		super.initializeCode(codeSource);
	}
	
	@Override
	protected void setRam2StartAddress() {
		// This equals the lower bound of the calculator's second accepted range.
		ram2StartAddress = 0x00004000;
	}
	
	
}
