/*
 * RX26T form of the IP1 motor component. It puts in RX26T-specific children for motor control, A/D
 * interrupt and sensor settings, masks the HallSensor item on tab-number options, and registers
 * header, body and user-code templates. initialize runs the parent setup and then adds the sensor
 * child. setTags reads that child, so initializeCode, which calls setTags, expects it to be in
 * place already.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26T_MOTORIP1 extends MOTORIP1 {
    public void initialize( Allocatable parent, Allocator allocator )
    {
        super.initialize( parent, allocator );

        // Runs after the parent setup and assigns childSensorSetting, which setTags reads later.
        addSensorSetting();
    }

    /**************************************************************************
    Function Name:  addMotorSetting
    Parameters:     none
    Return value:   N/A
    Description:    Target MCU specific motor control setting is added in override
                    function.
    **************************************************************************/
	protected void addMotorSetting()
	{
		childMotorSetting = new RX26T_MOTORMotorIP1();
        // Integer.toString(10) yields the Level1 channel string "10", the same value the BLDC
        // subclass passes as a literal.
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
		// The A/D interrupt child goes on Level1 channel "30".
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
        addChild(childAdSetting);
	}

	protected void initializeOption(Option option)
	{
		super.initializeOption(option);

		// This is a substring match, so every option whose id contains TabNum has its HallSensor
		// item masked, after the parent has initialised the option.
		if (option.getId().contains("TabNum"))
		{
			option.getItem("HallSensor").setMasked(true);
		}
	}

    /**************************************************************************
    Function Name:  addSensorSetting
    Parameters:     none
    Return value:   none
    Description:    Target MCU specific sensor setting is added in override
                    function.
    **************************************************************************/
	protected void addSensorSetting()
	{
		childSensorSetting = new RX26T_MotorSensorIP1();
		addChild(childSensorSetting);
	}

    protected void setTags()
    {
        super.setTags();

        // Sensor tags are set after the parent's tags, and childSensorSetting must already have
        // been assigned by addSensorSetting.
        childSensorSetting.setSensorTags();
    }

    protected void initializeCode( AllocatableCodeSource codeSource )
    {
        // Tags are set before any code object is built from the templates.
        setTags();

        ICode code;
        // Three code objects are registered in order: configuration header, body and user code.
        // Each has its template path resolved by Utils.getEntry.
        code = new ConfigurationCHeadCode( this );
        code.setTempleate( Utils.getEntry( "resource/template/RX24T/motor.h" ));
        codeSource.addCode( code );

        code = new ConfigurationCBodyCode( this );
        code.setTempleate( Utils.getEntry( "resource/template/RX66T/motor.c" ));
        codeSource.addCode( code );

        code = new ConfigurationCUserCode( this );
        code.setTempleate(Utils.getEntry("resource/template/RX66T/motor_user.c" ));
        codeSource.addCode( code );
    }
}
