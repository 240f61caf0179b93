/*
 * The GPT BLDC variant. Its motor child is RX72M_MOTORMotorIP3, which masks GPT4–GPT9, on level-1
 * channel "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX72M_MOTOR_BLDC_GPT extends RX72M_MOTORIP3 {

	protected void addMotorSetting() {
		this.childMotorSetting = new RX72M_MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		this.addChild(childMotorSetting);
	}
}
