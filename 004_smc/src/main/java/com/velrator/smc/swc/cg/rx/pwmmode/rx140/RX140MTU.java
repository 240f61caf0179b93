/*
 * Handles input bindings for RX140 on top of RX231MTU without calling the parent's
 * initializeInputBinding. An MTU_PCLK binding is keyed to pclkb, and every binding is then added
 * to the dependence source.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231.RX231MTU;

public class RX140MTU extends RX231MTU {
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource,RequirementBinding binding) {
		if(binding.getId().equals("MTU_PCLK")){
			binding.setDependenceKey("pclkb");
		}
		// Every binding is added whatever its id, and after the rekey, so the stored MTU_PCLK
		// binding already has pclkb.
		dependenceSource.addRequirement(binding);
	}
	
}
