/*
 * Specializes the RX23T MTU PWM-mode setup for RX13T. It supplies its own settings panel and also
 * masks the TRG4AorBN item, which RX23TMTU adds to the AdSrc0 option. It replaces the four
 * inherited pin maskers with empty bodies and rekeys the MTU_PCLK input binding to pclkb after the
 * parent has set it up.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx13t;

import com.velrator.smc.swc.cg.rx.pwmmode.rx13t.ui.RX13TPWMCompositeSource;
import com.velrator.smc.swc.cg.rx.pwmmode.rx23t.RX23TMTU;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX13TMTU extends RX23TMTU {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TPWMCompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);
		// This runs after super, so the TRG4AorBN item that RX23TMTU added to AdSrc0 is there for
		// getItem to find.
		if(option.getId().equals("AdSrc0")){
			option.getItem("TRG4AorBN").setMasked(true);
		}
	}
	
	/**
	 * The empty overrides of the IOA to IOD maskers drop RX23TMTU's 48- and 52-pin channel rules,
	 * so these hooks mask nothing.
	 */
	@Override
	protected void maskIOApin(Option option) {
		
	}
	
	@Override
	protected void maskIOBpin(Option option) {
		
	}
	@Override
	protected void maskIOCpin(Option option) {
		
	}
	
	@Override
	protected void maskIODpin(Option option) {
		
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,RequirementBinding binding) {
		super.initializeInputBinding(dependenceSource,binding);
		// Super runs first, so any key the parent gave MTU_PCLK is overwritten, while its other
		// bindings stay as set up.
		if(binding.getId().equals("MTU_PCLK")){
			binding.setDependenceKey("pclkb");
		}
	}
}
