/*
 * IP1 variant that attaches an RX26T_MOTORMotorIP1 child on Level1 channel "10", matching what
 * RX26T_MOTORIP1 itself adds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX26T_MOTOR_BLDC extends RX26T_MOTORIP1 {
    protected void addMotorSetting()
    {
        childMotorSetting = new RX26T_MOTORMotorIP1();
        childMotorSetting.setChannel(ChannelLevel.Level1, "10");
        addChild(childMotorSetting);
    }
}
