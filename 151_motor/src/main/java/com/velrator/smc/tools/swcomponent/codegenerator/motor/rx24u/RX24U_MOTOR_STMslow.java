/*
 * Uses RX24U_MOTORIP1 unchanged except that the motor child goes on channel "12" rather than "10",
 * still alongside the inherited sensor child.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX24U_MOTOR_STMslow extends RX24U_MOTORIP1
{
    @Override
    protected void addMotorSetting()
    {
        //create motor allocatable
        childMotorSetting = new RX24U_MOTORMotorIP1();
        childMotorSetting.setChannel(ChannelLevel.Level1, "12");
        addChild(childMotorSetting);
    }
}
