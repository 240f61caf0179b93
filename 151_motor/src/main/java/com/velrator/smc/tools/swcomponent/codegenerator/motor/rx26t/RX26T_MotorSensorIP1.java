/*
 * RX26T sensor child for IP1. It makes its Hall IRQ child and encoder child the RX26T subclasses,
 * each added via addChild.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

/**
 * This is the component section for motor control
 *  */
public class RX26T_MotorSensorIP1 extends MOTORSensorIP1 {

	@Override
	protected void addIRQChild() {
		hallIrq = new RX26T_MotorSensorHall( );
		addChild( hallIrq );
	}

    protected void addEncoder()
    {
        childEncoder = new RX26T_MotorSensorEncoder();
        addChild( childEncoder );
    }
}
