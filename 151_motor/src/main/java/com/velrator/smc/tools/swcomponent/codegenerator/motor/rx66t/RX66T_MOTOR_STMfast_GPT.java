/*
 * IP3 motor node using the RX66T IP3 motor setting as its child on level-1 channel "11" rather
 * than "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * The Class MOTOR_STMfast_GPT.
 */
public class RX66T_MOTOR_STMfast_GPT extends RX66T_MOTORIP3 {
	
	/**
	 * Adds the motor setting.
	 */
	protected void addMotorSetting() {
		this.childMotorSetting = new RX66T_MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "11");
		this.addChild(this.childMotorSetting);
	}
}
