/*
 * Builds the child settings of an IP3 motor component. It adds a motor-setting child on level-1
 * channel "10" and an RX72M A/D child on level-1 channel "30". Each child is kept in its field and
 * registered through addChild.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORIP3;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3.MOTORMotorIP3;

public class RX72M_MOTORIP3 extends MOTORIP3 {

	protected void addMotorSetting() {
		// The GPT subclasses replace this plain IP3 motor child with RX72M_MOTORMotorIP3 by
		// overriding this method.
		this.childMotorSetting = new MOTORMotorIP3();
		this.childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		this.addChild(childMotorSetting);
	}
    
	@Override
	protected void addInterruptSetting(){
		this.childAdSetting = new RX72M_MOTORAdIP1();
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		this.addChild(childAdSetting);
	}
}
