/*
 * Adjusts the RX71M SCI settings for RX66T by channel. After the parent builds the options, "BL0"
 * in the PriExSci name becomes "BL1" on channels 8 and 9, or "AL0" on channel 11. Channel 11 also
 * maps its PCLKB requirement to the "pclka" dependence key before registering it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MSCI;

/**
 * SCI options for RX66T.
 */
public class RX66TSCI extends RX71MSCI {

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource options = super.initializeOptions();
		
		IOption optPriExSCI = options.getOption("PriExSci");
		// Any other channel keeps the name the parent built.
		if("8".equals(chanNo) || "9".equals(chanNo)) {
			optPriExSCI.setName(optPriExSCI.getName().replace("BL0", "BL1"));
		} else if("11".equals(chanNo)) {
			optPriExSCI.setName(optPriExSCI.getName().replace("BL0","AL0"));			
		} 
		
		return options;
	}
	
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if (binding.getId().equals("PCLKB") && ("11".equals(chanNo)) ) {
			binding.setDependenceKey("pclka");
		}
		dependenceSource.addRequirement(binding);
	}
}
