/*
 * Adapts the inherited TPU channel setup to this device family. It uses the RX651 composite, masks
 * external clock items on 64-pin packages, and marks pins missing per resource. setNonexistPin
 * sets the noIO flags that the mask, cut and pin-support overrides read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx64m.RX64MTPU;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651.ui.RX651PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX651TPU extends RX64MTPU {

	@Override
	protected AbstractCompositeSource initializeComposite() {
        return new RX651PWMCompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		
		// On 64 pins ExtA is always masked, and ExtB is masked only when this channel's CntClk has
		// that item.
		if (64 == pinCount && option.getId().equals("CntClk")) {
			option.getItem("ExtA").setMasked(true);
			if (option.getItem("ExtB") != null) {
				option.getItem("ExtB").setMasked(true);
			}
		}
	}
	
	@Override
	protected void setNonexistPin(IPlatform platform) {
		// Example on 64 pins: TPU0 loses IOA, IOC and IOD, TPU3 loses all four, and TPU4 loses
		// only IOA. Other pin counts set nothing here.
		if (64 == pinCount) {
			if ("TPU0".equals(resource)) {
				noIOA = noIOC = noIOD = true;
			} else if ("TPU4".equals(resource)) {
				noIOA = true;
			} else if ("TPU3".equals(resource)) {
				noIOA = noIOB = noIOC = noIOD = true;
			}
		}
	}
	
	@Override
	protected boolean maskIOSetting(String id) {
		if (id.equals("IOA")) {
			return noIOA;
		}
		return super.maskIOSetting(id);
	}

	@Override
	protected boolean maskIOPwm1(String id) {
		if (id.equals("IOBtgrb")) {
			return !isPwm1 || noIOA;
		}
		return super.maskIOPwm1(id);
	}

	@Override
	protected boolean maskIOPwm2(String id) {
		if (id.equals("IOB")) {
			return isPwm1 || noIOB;
		}
		return super.maskIOPwm2(id);
	}
	
	// Remove IOs depending on device package
	@Override
	protected boolean cutIOtag(String id) {
		if (id.startsWith("IOA")) {
			return noIOA;
		}		
		if (id.startsWith("IOB")) {
			return noIOB;
		}
		// IOC and IOD are also cut on two-pin channels, whatever the package.
		if (id.startsWith("IOC")) {
			return is2Pin || noIOC;
		}
		if (id.startsWith("IOD")) {
			return is2Pin || noIOD;
		}
		// Unlike the MTU version, ids with any other prefix are kept without asking the parent.
		return false;
	}

	@Override
	protected boolean isSupportPin(PinBinding binding) {
		boolean cut = false;
		
		switch (binding.getId()) {
		case "IOA":
			cut = noIOA;
			break;
		case "IOB":
			cut = noIOB;
			break;
		case "IOC":
			cut = noIOC;
			break;
		case "IOD":
			cut = noIOD;
			break;
		}
		
		// A pin is supported only if it is not cut here and the parent also accepts it.
		return !cut && super.isSupportPin(binding);
	}
	
}
