/*
 * RX24U SCI variant of the RX23T SCI that only changes how clock requirements are registered.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx24u;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;

public class RX24USCI extends RX23TSCI {
	
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		// Channel 11 maps PCLKB to the pclka dependence key. Every binding is still added, whether
		// it was remapped or not.
		if(binding.getId().equals("PCLKB")&& "11".equals(chanNo)){
			binding.setDependenceKey("pclka");
		}		
		dependenceSource.addRequirement(binding);
	}
}
