/*
 * IP3 motor node that swaps the generic IP3 motor child for the RX66T IP3 motor setting on level-1
 * channel "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * The Class MOTOR_BLDC_GPT.
 */
public class RX66T_MOTOR_BLDC_GPT extends RX66T_MOTORIP3 {
	
	/**
	 * Adds the motor setting.
	 */
	protected void addMotorSetting() {
		this.childMotorSetting = new RX66T_MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		this.addChild(this.childMotorSetting);
	}
}
