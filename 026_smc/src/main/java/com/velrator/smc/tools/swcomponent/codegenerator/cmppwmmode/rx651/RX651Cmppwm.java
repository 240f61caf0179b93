/*
 * Adapts the inherited compare/PWM component to another device. On channel 6 it marks pins as
 * absent according to the package pin count, masks the options that depend on the absent IO3B and
 * IO3D pins, and reports those pin bindings as invalid. setNonexistPin has to run before
 * maskNonexistOption and invalidPin, because both only read the booleans it sets, and those start
 * false.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx64m.RX64MCmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx651.ui.RX651CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX651Cmppwm extends RX64MCmppwm {

	protected boolean noIO3B;
	protected boolean noIO3D;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX651CmppwmCompositeSource(this);
	}

	@Override
	protected void maskExtCntClk(Option option) {
    }

	@Override
	protected void setNonexistPin(IPlatform iplatform) {
		if ("6".equals(chanNo)) {
			// With 100 pins only IOC and IOD are absent; with 64 pins IO3B and IO3D are absent
			// too. Any other pin count, or any channel other than "6", leaves every flag
			// unchanged.
			if (100 == pinCount) {
				noIOD = true;
				noIOC = true;
			} else if (64 == pinCount) {
				noIOD = true;
				noIOC = true;
				noIO3D = true;
				noIO3B = true;
			}
		}
	}

	@Override
	protected void maskNonexistOption(Option option) {
		// These checks only add masks, never remove them; the inherited pass runs afterward to
		// handle the other flags.
		if (noIO3B && option.getId().equals("EnU3B")) {
			option.setMasked(true);
		}

		if (noIO3B && option.getId().equals("U3B")) {
			option.setMasked(true);
		}

		if (noIO3D && option.getId().equals("EnU3D")) {
			option.setMasked(true);
		}

		if (noIO3D && option.getId().equals("U3D")) {
			option.setMasked(true);
		}
		super.maskNonexistOption(option);
	}

	@Override
	protected boolean invalidPin(PinBinding binding) {
		// IOB and IOD are answered from this class's flags alone, without the inherited check;
		// every other id falls through to it.
		if ("IOB".equals(binding.getId())) {
			return noIO3B;
		} else if ("IOD".equals(binding.getId())) {
			return noIO3D;
		} else {
			return super.invalidPin(binding);
		}
	}

}
