/*
 * Masks IRQ6 and IRQ7 in every option whose id contains IrqSelect. Other options are left as they
 * are, since no super call is made.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23T_MotorSensorHall extends MOTORHallSensorIP1 {

	@Override
	protected void initializeOption(Option option) {
		if (option.getId().contains("IrqSelect")) {
			option.getItem("IRQ6").setMasked(true);
			option.getItem("IRQ7").setMasked(true);
		}
	}
}
