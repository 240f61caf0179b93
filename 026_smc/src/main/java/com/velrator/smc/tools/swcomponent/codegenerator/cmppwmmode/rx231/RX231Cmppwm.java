/*
 * Configures the RX231 variant by reusing all RX130 option masking, relabelling and templates,
 * with its own composite source for the settings page. It also points the MTU_PCLK input binding
 * at the pclka dependence key before the parent processes the binding.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.RX130Cmppwm;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.ui.RX231CmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX231Cmppwm extends RX130Cmppwm {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX231CmppwmCompositeSource(this);
	}
	
	@Override
	protected void maskExtCntClk(Option option){
		//DO NOTHING FOR RX231 FAMILY
	}

	// for RX231, MTU_PCLK is not used, MTU_PCLKA will be used when generating the code.
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		if(binding.getId().equals("MTU_PCLK")){
			binding.setDependenceKey("pclka");
		}
		// The key is set before this call so the parent handles MTU_PCLK with pclka. Every other
		// binding passes through unchanged.
		super.initializeInputBinding(dependenceSource,binding);
	}
}
