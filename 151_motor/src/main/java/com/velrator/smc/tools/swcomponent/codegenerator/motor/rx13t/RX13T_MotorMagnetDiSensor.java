/*
 * A digital-output magnet sensor child. It binds the count clock requirement to "pclkb" and
 * narrows two options. The phase counter is fixed to MTU0-MTU1 with MTU9-MTU2 masked, and the
 * counter pin is set to ExtAB with ExtCD masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMagnetDiSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX13T_MotorMagnetDiSensor extends MOTORMagnetDiSensorIP1 {
	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		super.initializeInputBinding(dependenceSource, binding);
		if (binding.getId().equals("countClockValue")) {
			binding.setDependenceKey("pclkb");
		}
	}

	@Override
	protected void initializeOption(Option option) {
		// Both the default and the current selection are set to the only pair left unmasked.
		if (option.getId().equals("PhaseCounter")) {
			option.setDefaultSelection("MTU0-MTU1");
			option.setSelection("MTU0-MTU1");
			option.getItem("MTU9-MTU2").setMasked(true);
		}

		// Only the current selection is set here, with no default.
		if (option.getId().equals("PhaseCounterPin")) {
			option.setSelection("ExtAB");
			option.getItem("ExtCD").setMasked(true);
		}
	}
}
