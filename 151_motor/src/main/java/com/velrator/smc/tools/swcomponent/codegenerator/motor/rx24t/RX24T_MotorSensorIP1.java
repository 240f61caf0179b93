package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

/**
 * Define The Sensor IPs With RX24T Device <br> 
 * Add Encoder Setting <br>
 * Add Magnet DI Sensor <br>
 * Add Magnet Ana Sensor
 *
 */
public class RX24T_MotorSensorIP1 extends MOTORSensorIP1 {
	
	/**
	 * Add Encoder Setting
	 */
	@Override
	protected void addEncoder() {
		// Each add method stores the RX24T variant in its field and registers it with addChild.
		// These variants limit their options by the package pin count.
		childEncoder = new RX24T_MotorSensorEncoder();
		addChild(childEncoder);
		
	}
	
	/**
	 * Add Magnet Digital Sensor Setting
	 */
	@Override
	protected void addMagnet() {
		childMagnet = new RX24T_MotorMagnetDiSensor();
		addChild(childMagnet);
		
	}
	
	/**
	 * Add Magnet Analog Sensor Setting
	 */
	@Override
	protected void addAnMagnet() {
		childAnMagnet = new RX24T_MOTORAnaMagSensor();
		addChild(childAnMagnet);
		
	}
	

}
