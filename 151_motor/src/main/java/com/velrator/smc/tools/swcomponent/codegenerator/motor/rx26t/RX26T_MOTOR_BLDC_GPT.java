/*
 * IP2 variant that uses RX26T_MOTORMotorIP2 instead of the parent's MOTORMotorIP2 as motor child,
 * on Level1 channel "10".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX26T_MOTOR_BLDC_GPT extends RX26T_MOTORIP2 {
    protected void addMotorSetting()
    {
        childMotorSetting = new RX26T_MOTORMotorIP2();
        childMotorSetting.setChannel(ChannelLevel.Level1, "10");
        addChild(childMotorSetting);
    }
}
