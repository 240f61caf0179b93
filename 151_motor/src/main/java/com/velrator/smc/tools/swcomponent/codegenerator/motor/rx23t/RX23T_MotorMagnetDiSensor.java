/*
 * Limits the magnet sensor's phase-counter choices: it masks MTU9-MTU2 when the inherited pinCount
 * is "64" and fixes the pin choice to ExtAB.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMagnetDiSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23T_MotorMagnetDiSensor extends MOTORMagnetDiSensorIP1 {

	@Override
	protected void initializeOption(Option option) {

		if (option.getId().equals("PhaseCounter")) {
			if (pinCount.equals("64")) {
				option.getItem("MTU9-MTU2").setMasked(true);
			}
		}
		if (option.getId().equals("PhaseCounterPin")) {
			option.setSelection("ExtAB");
			option.getItem("ExtCD").setMasked(true);
		}
	}
}
