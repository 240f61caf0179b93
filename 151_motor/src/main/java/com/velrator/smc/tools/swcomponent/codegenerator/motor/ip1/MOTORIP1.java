/*
 * Represents one motor control channel keyed by the Level0 channel and names itself MTU plus that
 * channel. initialize attaches two children: a motor setting on Level1 channel 10 and an AD
 * setting on Level1 channel 30. The rest of the class reads fields of these children and calls
 * their tag methods. Options have their channel placeholders filled in, and magnet-sensor tab
 * items are hidden when the part lacks support. Peripheral bindings are filtered by id and partly
 * renumbered. Code generation fills the child tags first, then registers the header, body and user
 * C templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui.MOTORCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class MOTORIP1 extends EditorGeneratedAllcatable {

	protected int childrenNum = 1;
	protected String chanNo;
	/**
	 * Child settings created by addMotorSetting, addInterruptSetting and addSensorSetting; each
	 * stays null until its matching method runs.
	 */
	protected MOTORMotorIP1 childMotorSetting;
	protected MOTORAdIP1 childAdSetting;
	protected MOTORSensorIP1 childSensorSetting;

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		addMotorSetting();
		addInterruptSetting();
	}

	protected AllocatableOptionSource initializeOptions() {
		// chanNo is read before the base option setup; initializeOption uses it in String.replace,
		// which throws on a null channel.
		chanNo = getChannel(ChannelLevel.Level0);
		AllocatableOptionSource optionSource = super.initializeOptions();
		return optionSource;
	}

	protected void initializeOption(Option option) {
		// #n becomes the channel in ids and names, while #m becomes the channel plus one in names
		// only, so channel 3 turns #m into 4; the channel must be a decimal integer.
		option.setId(option.getId().replace("#n", chanNo));
		option.setName(option.getName().replace("#n", chanNo));
		option.setName(option.getName().replace("#m",
				String.valueOf(Integer.valueOf(chanNo) + 1)));
		if (option.getId().contains("TabNum")) {

			// On the TabNum option, the digital and the analog magnet-sensor items are masked and
			// disabled separately, each only when the part lacks the matching support.
			if (!Utils.hasMagnetSupport(this)) {
				for (Item item : option.getAnyItems()) {
					if (item.getId().equals("MagnetSensorDigiOut")) {
						item.setMasked(true);
						item.setEnabled(false);
					}
				}
			}
			if (!Utils.hasAnaMagnetSupport(this)) {
				for (Item item : option.getAnyItems()) {
					if (item.getId().equals("MagnetSensorAnaOut")) {
						item.setMasked(true);
						item.setEnabled(false);
					}
				}
				return;
			}
		}

	}

	protected void addMotorSetting() {
		childMotorSetting = new MOTORMotorIP1();
		// Child channel values are fixed here: the motor setting gets Level1 10 and the AD setting
		// gets Level1 30.
		childMotorSetting.setChannel(ChannelLevel.Level1, Integer.toString(10));
		this.addChild(childMotorSetting);
	}

	protected void addInterruptSetting() {

		childAdSetting = new MOTORAdIP1();
		childAdSetting.setChannel(ChannelLevel.Level1, Integer.toString(30));
		this.addChild(childAdSetting);
	}

	protected void addSensorSetting() {
		childSensorSetting = new MOTORSensorIP1();
		// Unlike the other two children, the sensor child gets no Level1 channel.
		this.addChild(childSensorSetting);
	}

	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1";
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip1";
	}

	public String getName() {
		// Name, type and id all use the same MTU-plus-channel form.
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new MOTORCompositeSource(this);
	}

	public String getId() {
		return "MTU" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		super.initializePin(pinSource, binding);
	}

	protected void initializePeripheral(AllocatablePeripheralSource source,
			PeripheralBinding pinBinding) {
		// Bindings reach the base only when they match. MTU passes as is, and MTUsub1 gets #m set
		// to the channel plus one. MTUsub2 and MTUsub3 get the channel plus three and plus four,
		// but only when the motor child's type is FilterItemStmSlow. Any id containing GPT also
		// passes. For channel 0, MTUsub2 gets 3. All other bindings are never registered. The
		// MTUsub2 and MTUsub3 checks read childMotorSetting, so that child must already exist.
		if (pinBinding.getId().equals("MTU"))
			super.initializePeripheral(source, pinBinding);
		else if (pinBinding.getId().equals("MTUsub1")) {
			String compChan = String.valueOf(Integer
					.parseInt(getChannel(ChannelLevel.Level0)) + 1);
			pinBinding.setPeripheralId(pinBinding.getPeripheralId().replaceAll(
					"#m", compChan));
			super.initializePeripheral(source, pinBinding);
		} else if (pinBinding.getId().equals("MTUsub2")&& childMotorSetting.motorType.equals("FilterItemStmSlow")) {
			String compChan = String.valueOf(Integer
					.parseInt(getChannel(ChannelLevel.Level0)) + 3);
			pinBinding.setPeripheralId(pinBinding.getPeripheralId().replaceAll(
					"#m", compChan));
			super.initializePeripheral(source, pinBinding);
		} else if (pinBinding.getId().equals("MTUsub3")&& childMotorSetting.motorType.equals("FilterItemStmSlow")) {
			String compChan = String.valueOf(Integer
					.parseInt(getChannel(ChannelLevel.Level0)) + 4);
			pinBinding.setPeripheralId(pinBinding.getPeripheralId().replaceAll(
					"#m", compChan));
			super.initializePeripheral(source, pinBinding);
		} 
		else if (pinBinding.getId().contains("GPT")) {
			super.initializePeripheral(source, pinBinding);
		}
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Child tags are filled first, then the header, body and user-code templates are added in
		// that order.
		setTags();
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(Utils.getEntry("resource/template/RX24T/motor_user.c"));
		codeSource.addCode(code);
	}

	protected void setTags() {

		// AD tags are set before the timer tags, which come before the 120-degree API tags.
		childAdSetting.setAdTags();
		childMotorSetting.setTimerTags();
		childMotorSetting.set120DegreeAPITags();
	}

}
