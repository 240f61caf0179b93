/*
 * An MTU based on RX231MTU that points the MTU_PCLK input at the "pclkb" dependence key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx231.RX231MTU;

public class RX113MTU extends RX231MTU {
	
	@Override
	protected void initializeInputBinding(AllocatableDependenceSource sources, RequirementBinding binding) {
		//RX113: need consider that clock is PCLKB
		if (binding.getId().equals("MTU_PCLK")) {
			// The key is set before the superclass call, so the superclass's binding setup sees
			// "pclkb".
			binding.setDependenceKey("pclkb");
		}
				
		super.initializeInputBinding(sources, binding);
	}
}
