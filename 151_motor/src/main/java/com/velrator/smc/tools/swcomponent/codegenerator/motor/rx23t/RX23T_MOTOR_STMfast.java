/*
 * Variant of the motor configuration that places the motor child at channel 11 instead of the
 * parent's 10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX23T_MOTOR_STMfast extends RX23T_MOTORIP1 {

	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX23T_MOTORMotorIP1();
		childMotorSetting.setChannel(ChannelLevel.Level1, "11");
		addChild(childMotorSetting);
	}
}
