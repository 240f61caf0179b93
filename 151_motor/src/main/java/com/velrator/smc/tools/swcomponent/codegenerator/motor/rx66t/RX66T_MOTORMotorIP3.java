/*
 * RX66T motor setting for the IP3 motor node. It redirects the GPT clock input to the "pclkc"
 * dependence key. On 48-pin parts it also hides GPT7 and GPT9 in the master combo and the three
 * slave combos.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx600rx700.RX600RX700_MOTORMotorIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * The Class MOTORMotorIP3.
 */
public class RX66T_MOTORMotorIP3 extends RX600RX700_MOTORMotorIP3 {
	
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
		// Exact id match made after super, so only the GPT clock binding gets the new key.
		if (binding.getId().equals("GPT_PCLK")) {
			binding.setDependenceKey("pclkc");
		}
  }

	/**
	 * Initialize option.
	 * 
	 * @param option
	 *            the option
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionProvider
	 * #initializeOption
	 * (com.velrator.smc.tools.swcomponent.codegenerator.setting.Option)
	 */
	@Override
	protected void initializeOption(final Option option) {
		// The inherited option setup runs only inside this branch. For a pin count other than
		// "48", this method leaves the option untouched.
		if (this.pinCount.equals("48")) {
			super.initializeOption(option);
			if (option.getId().equals("mastercombo") || option.getId().equals("salvecombo1")
            || option.getId().equals("salvecombo2") || option.getId().equals("salvecombo3")) {
				// Each item of the four combo options is scanned. GPT7 and GPT9 are both disabled
				// and masked, and every other item keeps the state super gave it.
				for (Item i : option.getAnyItems()) {
					if (i.getId().equals("GPT7") || i.getId().equals("GPT9")) {
						i.setEnabled(false);
						i.setMasked(true);
					}
				}
			}
		}
	}
}
