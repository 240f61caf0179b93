/*
 * Adapts RX231MTU for this device in two ways. It builds RX113PWMCompositeSource as the settings
 * UI. It also points the MTU clock input binding at a different dependence key before the
 * inherited binding setup runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx113.ui.RX113PWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231MTU;

public class RX113MTU extends RX231MTU{

	protected AbstractCompositeSource initializeComposite() {
		return new RX113PWMCompositeSource(this);
	}
	
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// The key is set before the super call, so the inherited setup handles MTU_PCLK with pclkb
		// already in place; bindings with any other id reach it unchanged.
		if (binding.getId().equals("MTU_PCLK")) {			
			binding.setDependenceKey("pclkb");			
		}
		super.initializeInputBinding(dependenceSource,binding);
	}
}
