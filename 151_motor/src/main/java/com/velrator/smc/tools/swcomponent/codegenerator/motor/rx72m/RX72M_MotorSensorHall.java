/*
 * Configures Hall sensor IRQ options for RX72M. On 100-pin parts, every option whose id contains
 * IrqSelect has IRQ11 through IRQ14 masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t.RX66T_MotorSensorHall;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX72M_MotorSensorHall extends RX66T_MotorSensorHall {
    
	@Override
	protected void initializeOption(Option aOption) {
		// pinCount is compared as text, so only the exact string "100" matches. Other pin counts
		// leave the option unchanged.
		if (aOption.getId().contains("IrqSelect") && pinCount.equals("100")) {
			aOption.getItem("IRQ11").setMasked(true);
			aOption.getItem("IRQ12").setMasked(true);
			aOption.getItem("IRQ13").setMasked(true);
			aOption.getItem("IRQ14").setMasked(true);			
		}
	}
}
