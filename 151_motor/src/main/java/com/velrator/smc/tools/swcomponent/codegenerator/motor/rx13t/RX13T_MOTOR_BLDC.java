/*
 * A motor component variant that adds the motor-setting child on channel "10", the same channel
 * its parent uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX13T_MOTOR_BLDC extends RX13T_MOTORIP1 {
	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX13T_MOTORMotorIP1();
		childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		this.addChild(childMotorSetting);
	}

}
