package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1;

/**
 * The Class MOTORSensorIP1.
 */
public class RX66T_MotorSensorIP1 extends MOTORSensorIP1 {

	/**
	 * Adds the irq child.
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1
	 * #addIRQChild()
	 */
	@Override
	protected void addIRQChild() {
		 // Swaps in the RX66T hall class, so its pin-count IRQ masking and ip2 ids apply.
		 this.hallIrq = new RX66T_MotorSensorHall();
		this.addChild(this.hallIrq);
	}

	/**
	 * Adds the encoder.
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1
	 * #addEncoder()
	 */
	@Override
	protected void addEncoder() {
		// Swaps in the RX66T encoder, so the pclkc count clock and 48-pin limits apply.
		this.childEncoder = new RX66T_MotorSensorEncoder();
		this.addChild(this.childEncoder);
	}

	/**
	 * Adds the magnet.
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORSensorIP1
	 * #addMagnet()
	 */
	@Override
	protected void addMagnet() {
		// Swaps in the RX66T magnet sensor, which has the same pclkc and 48-pin rules as the
		// encoder.
		this.childMagnet = new RX66T_MotorMagnetDiSensor();
		this.addChild(this.childMagnet);
	}
}
