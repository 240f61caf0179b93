package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * Define The RX24T Pin and <br> 
 * Tag For MTU Pins and Tags
 *
 */
public class RX24T_MOTOR_BLDC_GPT extends RX24T_MOTORIP4 {


	/**
	 * Same RX24T_MOTORMotorIP4 child and ID "10" as RX24T_MOTORIP4.addMotorSetting.
	 */
	@Override
	protected void addMotorSetting() {
		// Add the Motor Setting
		childMotorSetting = new RX24T_MOTORMotorIP4();
		childMotorSetting.setChannel(ChannelLevel.Level1, "10");
		addChild(childMotorSetting);

	}

}
