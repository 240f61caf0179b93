package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4.MOTORIP4;

/**
 * Define The Fourth IP of Motor IP
 * 
 */
public class RX24T_MOTORIP4 extends MOTORIP4 {
	
	@Override
	protected void addMotorSetting() {
		// Add the Motor Setting
		childMotorSetting = new RX24T_MOTORMotorIP4();
		// The GPT subclasses replace this child with their own ID while keeping the same type.
		childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		addChild(childMotorSetting);
			
	}
	
	/**
	 * Uses the same A/D child class and child ID 30 as RX24T_MOTORIP1.
	 */
	@Override
	protected void addInterruptSetting() {
		// Add the Interrupt Setting
		childAdSetting = new RX24T_MOTORAdIP1();
		//The A/D Setting is defined in ChildID 30
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		addChild(childAdSetting);
	}

}
