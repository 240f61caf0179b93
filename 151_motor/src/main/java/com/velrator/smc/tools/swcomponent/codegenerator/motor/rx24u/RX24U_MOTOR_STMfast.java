/*
 * Uses RX24U_MOTORIP1 unchanged except that the motor child goes on channel "11" instead of the
 * parent's "10"; the AD child stays on "30".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

public class RX24U_MOTOR_STMfast extends RX24U_MOTORIP1
{

    @Override
    protected void addMotorSetting()
    {
        //create motor allocatable
        childMotorSetting = new RX24U_MOTORMotorIP1();
        childMotorSetting.setChannel(ChannelLevel.Level1, "11");
        addChild(childMotorSetting);
    }
}
