/*
 * A sensor container that swaps in this device's encoder, Hall and magnet children through three
 * inherited hooks, each adding its new child to this node.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

public class RX13T_MotorSensorIP1 extends MOTORSensorIP1 {
	@Override
	protected void addEncoder() {
		childEncoder = new RX13T_MotorSensorEncoder();
		this.addChild(childEncoder);
	}

	@Override
	protected void addIRQChild() {
		hallIrq = new RX13T_MotorSensorHall();
		this.addChild(hallIrq);
	}

	@Override
	protected void addMagnet() {
		childMagnet = new RX13T_MotorMagnetDiSensor();
		this.addChild(childMagnet);
	}
}
