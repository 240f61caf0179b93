/*
 * Builds the motor component tree for this device. It adds motor, A/D and sensor children as
 * device-specific subclasses, masks or enables sensor choices in "TabNum" options, and registers
 * header, body and user code templates. Tag setting walks the inherited tags and then the sensor
 * child's tags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx13t;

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

public class RX13T_MOTORIP1 extends MOTORIP1 {

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// setTags calls childSensorSetting.setSensorTags, so the sensor child must be added here,
		// after super.initialize, before any tags are set.
		addSensorSetting();
	}

	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX13T_MOTORMotorIP1();
		// Integer.toString(10) yields "10", the same channel the BLDC subclass passes as a
		// literal.
		childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		this.addChild(childMotorSetting);
	}
	
	@Override
	protected void addInterruptSetting() {
		childAdSetting = new RX13T_MOTORAdIP1();
		// The A/D child is created from the interrupt-setting hook and placed on channel "30".
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		this.addChild(childAdSetting);
	}
	
	@Override
	protected void addSensorSetting() {
		childSensorSetting = new RX13T_MotorSensorIP1();
		this.addChild(childSensorSetting);
	}
	
	@Override
	protected void initializeOption(Option option) {
		// A substring test, so every option whose id contains "TabNum" has HallSensor masked and
		// MagnetSensorDigiOut enabled.
		if (option.getId().contains("TabNum")) {
			option.getItem("HallSensor").setMasked(true);
			option.getItem("MagnetSensorDigiOut").setEnabled(true);
		}

	}
	
	@Override
	protected void setTags() {
		super.setTags();
		childSensorSetting.setSensorTags();
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are set each time code is initialized, before the three code entries are added.
		setTags();
		
		ICode code = new ConfigurationCHeadCode(this);
		// The header, body and user templates all come from the same template folder and are added
		// in that order.
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor_user.c"));
		codeSource.addCode(code);
	}
}
