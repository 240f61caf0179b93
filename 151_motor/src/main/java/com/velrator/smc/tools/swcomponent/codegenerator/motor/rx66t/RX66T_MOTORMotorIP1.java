/*
 * RX66T motor setting for the IP1 motor node. It keeps the inherited binding setup and only
 * redirects the MTU clock input to the "pclkc" dependence key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx600rx700.RX600RX700_MOTORMotorIP1;

/**
 * The Class MOTORMotorIP1.
 */
public class RX66T_MOTORMotorIP1 extends RX600RX700_MOTORMotorIP1 {

	/**
	 * Initialize input binding.
	 * 
	 * @param dependenceSource
	 *            the dependence source
	 * @param binding
	 *            the binding
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.dependence.dependent.
	 * ParameterizedDependent#initializeInputBinding(com.velrator.smc.tools.
	 * swcomponent
	 * .codegenerator.dependence.AllocatableDependenceSource,com.velrator
	 * .smc.tools.swcomponent.codegenerator.dependence.RequirementBinding)
	 */
	@Override
  protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
	    super.initializeInputBinding(dependenceSource, binding);
		// Checked after super, so this key replaces whatever the parent assigned. Every other
		// binding id keeps the key set by the parent.
		if (binding.getId().equals("MTU_PCLK")) {
			binding.setDependenceKey("pclkc");
		}
  }
}
