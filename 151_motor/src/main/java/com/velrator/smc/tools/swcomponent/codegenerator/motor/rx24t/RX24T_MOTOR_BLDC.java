package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * Define The RX24T Pin and <br> 
 * Tag For MTU Pins and Tags
 *
 */
public class RX24T_MOTOR_BLDC extends RX24T_MOTORIP1 {


	/**
	 * Same child type as RX24T_MOTORIP1.addMotorSetting, with the ID written as the literal "10".
	 */
	@Override
	protected void addMotorSetting() {
		// Add the Motor Setting
		childMotorSetting = new RX24T_MOTORMotorIP1();
		childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		addChild(childMotorSetting);

	}

}
