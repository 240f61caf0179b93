/*
 * The BLDC variant of the RX72M IP1 component. Its motor-setting child is an RX72M_MOTORMotorIP1
 * on level-1 channel "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX72M_MOTOR_BLDC extends RX72M_MOTORIP1 {

	protected void addMotorSetting() {
		this.childMotorSetting = new RX72M_MOTORMotorIP1();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		this.addChild(childMotorSetting);
	}
}
