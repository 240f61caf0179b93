/*
 * IP1 variant that attaches an RX26T_MOTORMotorIP1 child on Level1 channel "12" instead of the
 * parent's "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX26T_MOTOR_STMslow extends RX26T_MOTORIP1 {
    protected void addMotorSetting()
    {
        childMotorSetting = new RX26T_MOTORMotorIP1();
        childMotorSetting.setChannel(ChannelLevel.Level1, "12");
        addChild(childMotorSetting);
    }
}
