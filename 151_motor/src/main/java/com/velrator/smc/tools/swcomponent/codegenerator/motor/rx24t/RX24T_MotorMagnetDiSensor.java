package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMagnetDiSensorIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Define The RX24T Pin and <br> 
 * Add Magnet Digital Sensor IPs
 *
 */
public class RX24T_MotorMagnetDiSensor extends MOTORMagnetDiSensorIP1 {

	/**
	 * On 64-pin devices, selects MTU9-MTU2 on ExtCD and masks the other choices. Other pin counts
	 * leave the options untouched, and the default selection is not changed.
	 */
	@Override
	protected void initializeOption(Option option) {
		//For 64 pin device only MTU9-MTU2 and ExtCD can be used
		if( pinCount.equals("64")){
			if (option.getId().equals("PhaseCounter"))
			{
				option.setSelection("MTU9-MTU2");
				option.getItem("MTU0-MTU1").setMasked(true);
			}
			if (option.getId().equals("PhaseCounterPin"))
			{
				option.setSelection("ExtCD");
				option.getItem("ExtAB").setMasked(true);
			}
		}		
	}	
	
}
