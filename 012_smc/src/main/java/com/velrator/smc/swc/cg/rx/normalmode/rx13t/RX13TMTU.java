/*
 * MTU setup for RX13T that keeps the RX23TMTU behaviour and changes a few steps. It supplies its
 * own settings panel source and skips package-difference masking. It masks one more item in the
 * AdSrc0 option and points the MTU_PCLK requirement at the pclkb dependence key. It also adjusts
 * each pin binding for the current channel before registering it.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx13t;

import com.velrator.smc.swc.cg.rx.normalmode.rx13t.ui.RX13TNMCompositeSource;
import com.velrator.smc.swc.cg.rx.normalmode.rx23t.RX23TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * MTU for RX13T
 *
 */
public class RX13TMTU extends RX23TMTU {

	@Override
	protected AbstractCompositeSource initializeComposite(){
		return new RX13TNMCompositeSource(this);
	}

	/**
	 * Left empty without calling super, so no package-based masking happens for this device.
	 */
	@Override
	protected void maskPackageDiffereces(Option opt) {

	}

	@Override
	protected void maskOpt(Option opt) {
		// Base masking runs first; afterwards only the AdSrc0 option gets its TRG4AorBN item
		// masked as well.
		super.maskOpt(opt);
		if (opt.getId().equals("AdSrc0")) {
			opt.getItem("TRG4AorBN").setMasked(true);
		}

	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependence, RequirementBinding reqBinding) {
		super.initializeInputBinding(dependence, reqBinding);
		// Only the MTU_PCLK requirement is retargeted; every other binding keeps what the
		// superclass set.
		if (reqBinding.getId().equals("MTU_PCLK")) {
			reqBinding.setDependenceKey("pclkb");
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSrc, PinBinding pinBinding) {
		// Super is not called, so the MTIOC update for chanNo is applied and the binding is
		// registered here.
		Constants.updateMTIOCABinding(chanNo, pinBinding);
		pinSrc.addBinding(pinBinding);
	}
}
