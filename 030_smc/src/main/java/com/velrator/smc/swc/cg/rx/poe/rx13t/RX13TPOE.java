/*
 * RX13T variant of the RX23T POE component. It supplies its own composite source. On the 32-pin
 * package it masks the POE0 options and sets the PIE1disable, PIE1enable and POE0Fclear tags to a
 * FalseCondition. Both overrides call the parent first, so these changes are applied on top of the
 * RX23T setup.
 */
package com.velrator.smc.swc.cg.rx.poe.rx13t;

import com.velrator.smc.swc.cg.rx.poe.rx13t.ui.RX13TPOECompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.FalseCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx23t.RX23TPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

/**
 * 
 * 
 * This class is POE component class.
 * 
 */
public class RX13TPOE extends RX23TPOE {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TPOECompositeSource(this);
	}

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		String id = option.getId();
		boolean unexistoption = false;

		// pinCount is compared as a string. Only "32" masks cb0poe0, cbpoe0 and poe0mode; any
		// other value leaves each option as the parent set it.
		if ("32".equals(pinCount)) {
			unexistoption = id.equals("cb0poe0") || id.equals("cbpoe0") || id.equals("poe0mode");
 			if(unexistoption) {
 				option.setMasked(true);
 			}
		}

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// Uses the same 32-pin test as initializeOption, so these tags change only for the package
		// where the POE0 options are masked.
		if ("32".equals(pinCount)) {
 			tagSource.getTag("PIE1disable").setCondition(new FalseCondition());
 			tagSource.getTag("PIE1enable").setCondition(new FalseCondition());
 			tagSource.getTag("POE0Fclear").setCondition(new FalseCondition());
		}
	}
}
