/*
 * Overrides the motor child of RX24U_MOTORIP4 with channel "10", matching the parent's channel,
 * and inherits the AD child and everything else.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX24U_MOTOR_BLDC_GPT extends RX24U_MOTORIP4
{
    @Override
    protected void addMotorSetting()
    {
        //create motor allocatable
        childMotorSetting = new RX24U_MOTORMotorIP4();
        childMotorSetting.setChannel(ChannelLevel.Level1, "10");
        addChild(childMotorSetting);
    }
}
