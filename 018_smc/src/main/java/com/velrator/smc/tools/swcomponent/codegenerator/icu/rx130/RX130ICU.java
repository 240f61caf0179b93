/*
 * Interrupt-controller component for this chip, built on the RX64M one. It creates the IRQ
 * children according to the platform's PinCount property, hides software interrupt 2 both as
 * options and as an interrupt binding, and registers three code files generated from RX130
 * templates. The composite source it returns drives the settings panel, and the matching panel
 * also leaves out software interrupt 2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx130;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ICUPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ICUConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx130.ui.RX130ICUCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MICU;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.RX64MIRQ;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX130ICU extends RX64MICU {

	protected static final int IRQ_NUM = 8;

	@Override
	protected void addIRQChildren() {
		// Looks up the project's platform through the plugin's platform service, so that the
		// package pin count can decide which IRQ channels exist.
		IPlatformService sevice = ICUPlugin.getDefault().getService(IPlatformService.class);
		IPlatformServiceEntry serviceEntry = sevice.getServiceEntry(getProject());
		IPlatform platform = serviceEntry.getPlatform();
		String pinCount = platform.getProperty("PinCount");

		for (int i = 0; i < IRQ_NUM; i++) {
			// With PinCount "48", channels 2 and 3 are skipped, leaving six IRQs (0, 1, 4, 5, 6,
			// 7). With "64" only channel 3 is skipped. Any other value, or none, keeps all eight.
			boolean unsupport = i == 3 && ("48".equals(pinCount) || "64".equals(pinCount));
			// Because && binds tighter than ||, this adds only the case of channel 2 on a "48"
			// package.
			unsupport = unsupport || i == 2 && "48".equals(pinCount);
			if (!unsupport) {
				String irqno = Integer.toString(i);
				// Builds the child directly instead of through addIRQChild, naming its level-1
				// channel by the decimal index, for example "4".
				RX64MIRQ irq = new RX64MIRQ();
				irq.setChannel(ChannelLevel.Level1, irqno);
				addChild(irq);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130ICUCompositeSource(this);
	}

	/**
	 * Software interrupt 2 not supported
	 */
	@Override
	protected void initializeOption(Option option) {
		// The inherited setup runs first, so the mask is applied after it.
		super.initializeOption(option);
		/* Software Interrupt 2 not supported */
		if (option.getId().equals("EnableSwInt2") || option.getId().equals("SwInt2Priority")) {
			option.setMasked(true);
		}
	}

	@Override
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
		/* Software Interrupt 2 not supported */
		if (binding.getId().equals("SWINT2")) {
			// Returning here skips the inherited setup entirely for the SWINT2 binding.
			return;
		}
		super.initializeInt(interruptSource, binding);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		/* icu.h */
		ICode code = new ConfigurationCHeadCode(this);
		// The inherited code setup is not called. The three files are added in header, body, user
		// order, each from a fixed path under the RX130 template folder.
		code.setTempleate(ICUPlugin.getEntry("resource/template/RX130/icu.h"));
		codeSource.addCode(code);

		/* icu.c */
		code = new ICUConfigurationCBodyCode(this);
		code.setTempleate(ICUPlugin.getEntry("resource/template/RX130/icu.c"));
		codeSource.addCode(code);

		/* icu_user.c */
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ICUPlugin.getEntry("resource/template/RX130/icu_user.c"));
		codeSource.addCode(code);
	}
}
