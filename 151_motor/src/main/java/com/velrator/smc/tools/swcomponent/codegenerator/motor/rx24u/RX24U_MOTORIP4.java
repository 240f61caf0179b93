/*
 * Builds the RX24U form of the inherited configuration. The motor child becomes an
 * RX24U_MOTORMotorIP4 on channel "10", and the AD child reuses RX24U_MOTORAdIP1 on channel "30",
 * the same AD class that RX24U_MOTORIP1 uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4.MOTORIP4;

public class RX24U_MOTORIP4 extends MOTORIP4
{

    @Override
    protected void addMotorSetting()
    {
        //create motor allocatable
        childMotorSetting = new RX24U_MOTORMotorIP4();
        childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
        addChild(childMotorSetting);
    }
    
    @Override
    protected void addInterruptSetting()
    {
        //create ad allocatable
        childAdSetting = new RX24U_MOTORAdIP1();
        childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
        addChild(childAdSetting);
    }
}
