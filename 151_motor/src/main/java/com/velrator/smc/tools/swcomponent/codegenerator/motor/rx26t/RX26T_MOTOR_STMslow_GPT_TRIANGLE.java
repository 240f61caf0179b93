/*
 * IP3 variant with an RX26T_MOTORMotorIP3 motor child on Level1 channel "12", instead of the
 * parent's MOTORMotorIP3 on "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX26T_MOTOR_STMslow_GPT_TRIANGLE extends RX26T_MOTORIP3 {
    protected void addMotorSetting()
    {
        childMotorSetting = new RX26T_MOTORMotorIP3();
        childMotorSetting.setChannel(ChannelLevel.Level1, "12");
        addChild(childMotorSetting);
    }
}
