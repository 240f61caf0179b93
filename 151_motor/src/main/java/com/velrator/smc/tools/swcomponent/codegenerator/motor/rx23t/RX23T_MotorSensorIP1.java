/*
 * Puts this package's encoder, Hall and magnet sensor classes in place by overriding the three
 * factory hooks. Each hook stores the new child in an inherited field and registers it with
 * addChild. Initialization is left to the parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

public class RX23T_MotorSensorIP1 extends MOTORSensorIP1 {

	public RX23T_MotorSensorIP1() {
		super();
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
	}
	
	@Override
	protected void addEncoder(){
		// create Encoder sensor
		childEncoder = new RX23T_MotorSensorEncoder();
		addChild(childEncoder);
	}	
	
	@Override
	protected void addIRQChild(){
		// create Hall sensor
		hallIrq = new RX23T_MotorSensorHall();
		addChild(hallIrq); 
	}
	
	@Override
	protected void addMagnet(){
		// create Magnet sensor
		childMagnet = new RX23T_MotorMagnetDiSensor();
		addChild(childMagnet);
	}
}
