/*
 * Variant of the motor configuration that places the motor child at channel 10, the same value the
 * parent uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX23T_MOTOR_BLDC extends RX23T_MOTORIP1 {

	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX23T_MOTORMotorIP1();
		childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		addChild(childMotorSetting);
	}
}
