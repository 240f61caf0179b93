package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * Define The RX24T Pin and <br> 
 * Tag For MTU Pins and Tags
 *
 */
public class RX24T_MOTOR_STMfast_GPT extends RX24T_MOTORIP4 {

	/**
	 * Uses child ID "11" instead of the "10" set by RX24T_MOTORIP4; the child type is unchanged.
	 */
	@Override
	protected void addMotorSetting() {
		// Add the Motor Setting
		childMotorSetting = new RX24T_MOTORMotorIP4();		
		childMotorSetting.setChannel(ChannelLevel.Level1, "11");
		addChild(childMotorSetting);

	}

}
