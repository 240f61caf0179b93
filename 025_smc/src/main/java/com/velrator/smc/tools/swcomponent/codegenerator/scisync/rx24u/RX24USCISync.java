/*
 * RX24U element: RX23T behaviour with its own composite source, plus one dependency change for
 * channel 11.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.RX23TSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24u.ui.RX24USCISyncCompositeSource;

/**
 * RX24U SCISync allocatable element.
 */
public class RX24USCISync extends RX23TSCISync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX24USCISyncCompositeSource(this);
	}

	/**
	 * On channel 11, counting clock B depends on PCLKA.
	 */
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		// Only the CountingClockB binding on channel 11 gets the pclka dependence key. The key is
		// set before addRequirement, so the requirement is registered with it; every other binding
		// is added unchanged.
		if ("11".equals(chanNo) && "CountingClockB".equals(binding.getId())) {
			binding.setDependenceKey("pclka");
		}
		dependenceSource.addRequirement(binding);
	}
}
