/*
 * Adapts the RX113 DTC model to the RX66T. Its overrides supply the RX66T settings panel, choose
 * the default vector base address from the toolchain and the RAM size, and swap in
 * RX66TBaseAddressCalculator for the base address item. That calculator uses the same RAM size
 * rule for its upper bound: 0xFC00 when the RAM size is 64, otherwise 0x1FC00, so each default
 * below sits at the top of its range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx66t;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.RX113DTC;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx66t.ui.RX66TDTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * <p>
 * DTC class for RX66T.
 * </p>
 * 
 * 
 */
public class RX66TDTC extends RX113DTC {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TDTCCompositeSource(this);
	}
	
	@Override
	protected void setDefaultInput(DynamicItem itemBaseAddressValue) {
		IPlatform platform = getPlatform();
		int ramSize = platform.getRamSize();
		// The toolchain test comes first, so an ICCRX project gets 0x00000000 even when the RAM
		// size is 64.
		boolean isICCRXProject = Constants.getToolchain(getProject()).contains("toolchain.iccrx");
		if (isICCRXProject) {
			itemBaseAddressValue.setDefaultInput("0x00000000");
			itemBaseAddressValue.setInput("0x00000000");
		} else if (ramSize == 64) {
			itemBaseAddressValue.setDefaultInput("0x0000FC00");
			itemBaseAddressValue.setInput("0x0000FC00");
		} else {
			itemBaseAddressValue.setDefaultInput("0x0001FC00");
			itemBaseAddressValue.setInput("0x0001FC00");
		}
	}
	
	@Override
	protected void activeSourceException(Option option) {
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The base options are built first, and only the value calculator of the dtcBaseAddress
		// item is replaced; that item must be a DynamicItem or the cast throws.
		AllocatableOptionSource options = super.initializeOptions();
		IOption baseAddress = options.getOption("dtcBaseAddress");
		DynamicItem item = (DynamicItem) baseAddress.getItem("dtcBaseAddress");
		item.setValueCalculator(new RX66TBaseAddressCalculator());
		return options;
	}
}
