/*
 * RX66T variant of the IP3 motor node. It attaches a generic IP3 motor child on channel "10" and
 * the RX66T AD child on channel "30". The GPT subclasses replace the motor child with the RX66T
 * IP3 motor setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORMotorIP3;

/**
 * The Class MOTORIP3.
 */
public class RX66T_MOTORIP3 extends MOTORIP3 {

	/**
	 * Adds the motor setting.
	 */
	protected void addMotorSetting() {
		this.childMotorSetting = new MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		this.addChild(this.childMotorSetting);
	}

	/**
	 * Adds the interrupt setting.
	 */
	protected void addInterruptSetting() {
		this.childAdSetting = new RX66T_MOTORAdIP1();
		this.childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		this.addChild(this.childAdSetting);
	}
}
