/*
 * Registers the input requirements of an SCI channel, and on channel 11 redirects one clock
 * dependency.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx24u;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;

public class RX24USCI extends RX23TSCI {
	
	protected void initializeInputBinding(
    		AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		String channel = this.getChannel(ChannelLevel.Level0);
    	// Only the CountingClockB requirement on channel 11 gets the pclka dependence key. Every
    	// binding, changed or not, is then added.
    	if ("11".equals(channel) && binding.getId().equals("CountingClockB")) {
    		binding.setDependenceKey("pclka");
    	}
    	dependenceSource.addRequirement(binding);
	}

}
