/*
 * Builds the motor configuration tree for this variant. On initialization it reads the device pin
 * count and adds motor, AD and sensor child settings with fixed channel numbers. The pin count
 * decides which sensor tabs stay selectable. Code generation first fills the tags for this setting
 * and its sensor child, then adds header, body and user code built from templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx23t;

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

public class RX23T_MOTORIP1 extends MOTORIP1 {

	/**
	 * Pin count as text from the allocator, compared with "64" in initializeOption.
	 */
	protected String pinCount;
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);

		// Get pinCount for RX23T.
		pinCount = Utils.getPinCountInformation(allocator);

		// create Motor sensor
		addSensorSetting();
	}

	@Override
	protected void addMotorSetting() {
		childMotorSetting = new RX23T_MOTORMotorIP1();
		// The motor child goes at level-1 channel 10. The BLDC and STMfast subclasses set their
		// own value.
		childMotorSetting.setChannel(ChannelLevel.Level1,
				Integer.toString(10));
		addChild(childMotorSetting);
	}

	@Override
	protected void addInterruptSetting() {
		childAdSetting = new RX23T_MOTORAdIP1();
		// The AD child goes at channel 30, apart from the motor child's 10 or 11.
		childAdSetting.setChannel(ChannelLevel.Level1,
				Integer.toString(30));
		addChild(childAdSetting);
	}

	@Override
	protected void addSensorSetting(){
		childSensorSetting = new RX23T_MotorSensorIP1();
		addChild(childSensorSetting);
	}
	

	@Override
	protected void initializeOption(Option option) {
		super.initializeOption(option);

		// Mask the sensor options unless the pin count is 64.
		if (option.getId().equals("TabNum")) {
			if (!pinCount.equals("64")) {
				option.getItem("EncoderAndHall").setMasked(true);
				option.getItem("MagnetSensorDigiOut").setMasked(true);
			} else {
				// With exactly "64", nothing is masked here and the magnet digital-output item is
				// explicitly enabled.
				option.getItem("MagnetSensorDigiOut").setEnabled(true);
			}
		}
	}

	@Override
	protected void setTags() {
		super.setTags();
		childSensorSetting.setSensorTags();
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are filled before the header, body and user code objects are created and added, in
		// that order.
		setTags();

		ICode code = new ConfigurationCHeadCode(this);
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
