/*
 * The slow STM GPT variant. Its motor child is RX72M_MOTORMotorIP3, which masks GPT4–GPT9, on
 * level-1 channel "12".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX72M_MOTOR_STMslow_GPT extends RX72M_MOTORIP3 {

	protected void addMotorSetting() {
		this.childMotorSetting = new RX72M_MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "12");
		this.addChild(childMotorSetting);
	}
}
