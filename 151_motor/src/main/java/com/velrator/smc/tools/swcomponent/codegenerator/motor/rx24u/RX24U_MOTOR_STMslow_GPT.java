/*
 * Overrides the RX24U IP4 motor setting step so it adds one child motor setting, placed on channel
 * 12 at channel level one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;

/**
 * <b>RX24U_MOTOR_STMslow_GPT Class</b>
 * 
 */
public class RX24U_MOTOR_STMslow_GPT extends RX24U_MOTORIP4
{
    /**
     * Adds the motor setting on channel 12. </br> 
     */
    @Override
    protected void addMotorSetting()
    {
        // The field is replaced on each call, so it holds only the latest setting object.
        childMotorSetting = new RX24U_MOTORMotorIP4();
        childMotorSetting.setChannel(ChannelLevel.Level1, "12");
        this.addChild(childMotorSetting);
        
    }
}
