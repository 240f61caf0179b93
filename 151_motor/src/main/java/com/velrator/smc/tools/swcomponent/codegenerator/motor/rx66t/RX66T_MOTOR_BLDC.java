/*
 * IP1 motor node whose motor child is the RX66T IP1 motor setting on level-1 channel "10", the
 * same value the parent uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * The Class MOTOR_BLDC.
 */
public class RX66T_MOTOR_BLDC extends RX66T_MOTORIP1 {
	
	/**
	 * Adds the motor setting.
	 */
	protected void addMotorSetting() {
		this.childMotorSetting = new RX66T_MOTORMotorIP1();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		this.addChild(this.childMotorSetting);
	}
}
