package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2.MOTORIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2.MOTORMotorIP2;

/**
 * Family whose interrupt child reuses RX26T_MOTORAdIP1. The BLDC and STM subclasses replace the
 * motor child.
 */
public class RX26T_MOTORIP2 extends MOTORIP2 {
    /**************************************************************************
    Function Name:  addMotorSetting
    Parameters:     none
    Return value:   N/A
    Description:    Target MCU specific motor control setting is added in override
                    function.
    **************************************************************************/
	protected void addMotorSetting()
	{
		// Default motor child. The BLDC and STM subclasses replace it with RX26T_MOTORMotorIP2.
		childMotorSetting = new MOTORMotorIP2();
        childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
        addChild(childMotorSetting);
	}

    /**************************************************************************
    Function Name:  addInterruptSetting
    Parameters:     none
    Return value:   N/A
    Description:    Target MCU specific interrupt setting is added in override
                    function.
    **************************************************************************/
	protected void addInterruptSetting()
	{
		childAdSetting = new RX26T_MOTORAdIP1();
		// Channel "30" matches the interrupt child of the other two families.
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
        addChild(childAdSetting);
	}
}
