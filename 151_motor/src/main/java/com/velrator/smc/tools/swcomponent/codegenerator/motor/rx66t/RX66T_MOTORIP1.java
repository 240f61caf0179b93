/*
 * Builds the RX66T variant of a motor configuration node. It attaches a motor child on channel
 * "10", an AD child on channel "30" and an RX66T sensor child. The sensor child in turn adds the
 * RX66T Hall, encoder and magnet children. It then adjusts sensor-related options and emits
 * header, body and user C code from templates. Initialization must come before tag or code
 * generation, because setTags uses the sensor child created in initialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t;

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
 * The Class MOTORIP1.
 */
public class RX66T_MOTORIP1 extends MOTORIP1 {

	/**
	 * Initialize.
	 * 
	 * @param parent
	 *            the parent
	 * @param allocator
	 *            the allocator
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1#initialize
	 * (com.velrator
	 * .smc.tools.swcomponent.codegenerator.allocatable.Allocatable,
	 * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
	 */
	@Override
	public void initialize(final Allocatable parent,
			final Allocator allocator) {
		super.initialize(parent, allocator);
		// Runs after the inherited initialization, so the sensor child is attached last. Later
		// calls to setTags and initializeCode rely on childSensorSetting having been set here.
		this.addSensorSetting();
	}

	
	/**
	 * Adds the motor setting.
	 */
	protected void addMotorSetting() {
		this.childMotorSetting = new RX66T_MOTORMotorIP1();
		// Integer.toString(10) yields the channel string "10". The BLDC subclass uses the same
		// value, while the STM fast and slow subclasses use "11" and "12".
		this.childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		this.addChild(this.childMotorSetting);
	}

	/**
	 * Adds the interrupt setting.
	 */
	protected void addInterruptSetting() {
		this.childAdSetting = new RX66T_MOTORAdIP1();
		this.childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		this.addChild(this.childAdSetting);
	}

	/**
	 * Adds the sensor setting.
	 */
	@Override
  protected void addSensorSetting() {
		this.childSensorSetting = new RX66T_MotorSensorIP1();
		this.addChild(this.childSensorSetting);
	}


	@Override
	protected void initializeOption(final Option option) {
		super.initializeOption(option);
		// Matches any option whose id contains "TabNum", not only an exact id. It runs after the
		// inherited setup, so these mask and enable flags take precedence.
		if (option.getId().contains("TabNum")) {
			//TODO Hard code asto no hall sensor definition
			option.getItem("HallSensor").setMasked(true);

			option.getItem("MagnetSensorDigiOut").setEnabled(true);
		}
  }

	@Override
	protected void setTags() {
		super.setTags();
		// Sensor tags are filled after the inherited tags, using the sensor child attached during
		// initialize.
		this.childSensorSetting.setSensorTags();
  }

	@Override
  protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are populated before any template is registered. The three code objects are then
		// added in the order head, body, user.
		setTags();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX66T/motor.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX66T/motor_user.c"));
		codeSource.addCode(code);
  }
}
