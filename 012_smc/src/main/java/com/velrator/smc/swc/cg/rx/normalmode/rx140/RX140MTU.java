/*
 * MTU setup for RX140 that keeps all RX23EAMTU behaviour except input-binding and pin setup, which
 * it replaces.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx140;

import com.velrator.smc.swc.cg.rx.normalmode.rx23ea.RX23EAMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;

public class RX140MTU extends RX23EAMTU {
	/**
	 * Super is not called: MTU_PCLK gets key pclkb before being added, and every requirement is
	 * added to the dependence source.
	 */
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependence, RequirementBinding reqBinding) {
		if (reqBinding.getId().equals("MTU_PCLK")) {
			reqBinding.setDependenceKey("pclkb");
		}
		dependence.addRequirement(reqBinding);
	}

	/**
	 * Pin bindings are registered unchanged, with no channel-specific adjustment.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSrc, PinBinding pinBinding) {
		pinSrc.addBinding(pinBinding);
	}
}
