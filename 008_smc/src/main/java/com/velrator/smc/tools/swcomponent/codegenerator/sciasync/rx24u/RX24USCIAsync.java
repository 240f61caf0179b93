/*
 * Reuses the RX23T asynchronous SCI behaviour, but when an input requirement binding is set up,
 * channel 11's CountingClockB binding is pointed at the pclka dependence key before it is
 * registered.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx23t.RX23TSCIAsync;

/**
 * 
 * RX24USCIAsync
 * 
 */
public class RX24USCIAsync extends RX23TSCIAsync{

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if ("11".equals(chanNo)&&("CountingClockB".equals(binding.getId()))) {
			binding.setDependenceKey("pclka");		
		}

		// Every binding is registered here, whether or not its key was changed above.
		dependenceSource.addRequirement(binding);
	}
	
}
