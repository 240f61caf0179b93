/*
 * Interrupt-controller component for this chip, built on the RX71M one. It selects the RX231
 * template folder and adds IRQ children filtered by the platform's PinCount property. It handles
 * software interrupt 2 by masking its enable option and skipping its binding. RX113ICU extends
 * this class, and RX111ICU extends RX113ICU.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx231.ui.RX231ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx71m.RX71MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX231ICU extends RX71MICU {

	private static final int IRQ_NUM = 8;

	public RX231ICU() {
		// Selects the RX231 template folder for this component.
		templateFolder = "resource/template/RX231";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231ICUCompositeSource(this);
	}

	@Override
	protected void addIRQChildren() {
		IPlatformService sevice = ICUPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry serviceEntry = sevice.getServiceEntry(getProject());
		IPlatform platform = serviceEntry.getPlatform();
		String pinCount = platform.getProperty("PinCount");

		for (int i = 0; i < IRQ_NUM; i++) {
			// For PinCount "48", the two flags drop channels 2 and 3, giving 0, 1 and 4 to 7. For
			// "64" only channel 3 drops. Otherwise all eight are added through addIRQChild.
			boolean noIRQ2 = i == 2 && "48".equals(pinCount);
			boolean noIRQ3 = i == 3 && ("48".equals(pinCount) || "64".equals(pinCount));
			if (!noIRQ2 && !noIRQ3) {
				addIRQChild(i);
			}
		}
	}

	/**
	 * Swint2 not supported
	 */
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// Only the enable option is masked here. Unlike RX130ICU, SwInt2Priority is left unmasked.
		if (option.getId().equals("EnableSwInt2")) {
			option.setMasked(true);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		// The empty branch leaves the SWINT2 binding without the inherited setup.
		if (binding.getId().equals("SWINT2")) {
			/* swint2 not supported */
		} else {
			super.initializeInt(interruptSource, binding);
		}
	}
}
