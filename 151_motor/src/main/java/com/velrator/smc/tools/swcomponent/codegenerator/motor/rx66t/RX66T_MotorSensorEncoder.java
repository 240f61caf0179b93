/*
 * RX66T encoder sensor setting, with the same logic as the RX66T magnet sensor setting. It binds
 * the count clock to "pclkc", fixes the phase counter to "MTU9-MTU2" and its pins to "ExtCD" on
 * 48-pin parts, and then finishes the encoder tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTOREncoderSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

/**
 * The Class MotorSensorEncoder.
 */
public class RX66T_MotorSensorEncoder extends MOTOREncoderSensorIP1 {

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
		// Exact id check made after super, so only the count-clock binding is redirected and all
		// others keep their inherited keys.
		if (binding.getId().equals("countClockValue")) {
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
		// This method never calls the inherited option setup, and options are modified only when
		// the pin count is "48".
		if (this.pinCount.equals("48")) {
			if (option.getId().equals("PhaseCounter")) {
				// Setting the default as well as the selection keeps a reset from returning to the
				// masked "MTU0-MTU1" item.
				option.setDefaultSelection("MTU9-MTU2");
				option.setSelection("MTU9-MTU2");
				option.getItem("MTU0-MTU1").setMasked(true);
			}
			if (option.getId().equals("PhaseCounterPin")) {
				// Unlike the phase counter, the default selection here is left unchanged, and only
				// "ExtAB" is masked.
				option.setSelection("ExtCD");
				option.getItem("ExtAB").setMasked(true);
			}
		}

	}

	/**
	 * Adds the encoder tags.
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTOREncoderSensorIP1
	 * #addEncoderTags()
	 */
	@Override
	protected void addEncoderTags() {
		super.addEncoderTags();
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);

		// Called after super.addEncoderTags, so setIntValue sees the tags the parent has just
		// added.
		this.setIntValue(tags);
	}
}
