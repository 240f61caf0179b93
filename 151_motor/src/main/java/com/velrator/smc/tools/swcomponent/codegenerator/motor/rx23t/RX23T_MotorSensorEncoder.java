/*
 * Limits the encoder's phase-counter options with the same rules as the magnet sensor. The pin
 * count is read from the allocator after the inherited initialization.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTOREncoderSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23T_MotorSensorEncoder extends MOTOREncoderSensorIP1 {

	protected String pinCount;

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Get pinCount for RX23T.
		pinCount = Utils.getPinCountInformation(allocator);
	}

	@Override
	protected void initializeOption(Option option) {

		if (option.getId().equals("PhaseCounter")) {
			if (pinCount.equals("64")) {
				option.getItem("MTU9-MTU2").setMasked(true);
			}
		}
		if (option.getId().equals("PhaseCounterPin")) {
			// ExtAB is selected before ExtCD is masked, so the chosen item is never the masked
			// one.
			option.setSelection("ExtAB");
			option.getItem("ExtCD").setMasked(true);
		}
	}
}
