/*
 * Builds the RX24T motor configuration from child settings: the motor setting is placed on level-1
 * channel 10 and the A/D setting on channel 30. A sensor setting is also added. On TabNum options,
 * both magnet sensor items are enabled when the allocator type names bldc. When code is generated,
 * the tags are set first, including the sensor child's tags. Header, body and user templates are
 * then registered in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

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

/**
 * Define The First IP of Motor IP
 */
public class RX24T_MOTORIP1 extends MOTORIP1 {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		
		// The sensor child is added only after parent initialization, and setTags later reads
		// childSensorSetting, so it must exist before code generation.
		super.initialize(parent, allocator);
		//Add MCU Sensor Setting
		addSensorSetting();
	}
	
	@Override
	protected void addMotorSetting() {
		// Add the Motor Setting		
		childMotorSetting = new RX24T_MOTORMotorIP1();
		// Integer.toString(10) gives the channel string "10", which is the same value the BLDC
		// subclass passes directly.
		childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		addChild(childMotorSetting);
			
	}
	

	@Override
	protected void addInterruptSetting() {
		// Add the Interrupt Setting
		childAdSetting = new RX24T_MOTORAdIP1();
		//The A/D Setting is defined in ChildID 30
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		addChild(childAdSetting);

	}

	@Override
	protected void addSensorSetting() {
		// Add the Sensor Setting
		childSensorSetting = new RX24T_MotorSensorIP1();
		addChild(childSensorSetting);	
	}
	@Override
	protected void initializeOption(Option option){
		super.initializeOption(option);
		// Both checks match substrings, so any option id containing TabNum and any allocator type
		// containing bldc qualify.
		if(option.getId().contains("TabNum")&&getAllocator().getType().contains("bldc")){
			//Enable magnet sensor
			option.getItem("MagnetSensorDigiOut").setEnabled(true);
			option.getItem("MagnetSensorAnaOut").setEnabled(true);
		}
		
	}
	
	@Override
	protected void setTags(){
		// Parent tags are set before the sensor tags, which are layered on afterwards.
		super.setTags();
		
		//Set the Sensor Tag
		childSensorSetting.setSensorTags();
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		
		//Set the tags 
		setTags();
		
		ICode code;

		//Add Head File
		code= new ConfigurationCHeadCode(this);			
		// Each template path is resolved by Utils.getEntry under resource/template/RX24T.
		code.setTempleate(Utils
				.getEntry("resource/template/RX24T/motor.h"));
		codeSource.addCode(code);

		//Add The Body Code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(Utils
				.getEntry("resource/template/RX24T/motor.c"));
		codeSource.addCode(code);		
		//Add The USER Code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(Utils
				.getEntry("resource/template/RX24T/motor_user.c"));
		codeSource.addCode(code);	
			
	}
	


}
