/*
 * A motor component variant that differs from its parent only in putting the motor-setting child
 * on channel "11".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX13T_MOTOR_STMfast extends RX13T_MOTORIP1 {

	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX13T_MOTORMotorIP1();
		childMotorSetting.setChannel(ChannelLevel.Level1, "11");
		this.addChild(childMotorSetting);
	}

}
