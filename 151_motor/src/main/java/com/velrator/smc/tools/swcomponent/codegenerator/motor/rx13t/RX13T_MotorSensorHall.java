/*
 * A Hall sensor child that masks IRQ items in any option whose id contains "IrqSelect".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORHallSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX13T_MotorSensorHall extends MOTORHallSensorIP1 {

	@Override
	protected void initializeOption(Option option) {
		if (option.getId().contains("IrqSelect")) {
			option.getItem("IRQ6").setMasked(true);
			option.getItem("IRQ7").setMasked(true);				
			// IRQ6 and IRQ7 are masked at every pin count, and IRQ3 and IRQ4 only when pinCount is
			// "32".
			if (this.pinCount.equals("32")) {
				option.getItem("IRQ3").setMasked(true);
				option.getItem("IRQ4").setMasked(true);				
			}
		}
	}
}
