/*
 * Configures a GPT motor allocatable by reusing MOTORIP1 and adjusting it for a group of
 * neighbouring channels. initialize derives two offset channel numbers that are exposed as the N1
 * and N2 tags. initializePeripheral fills the "#m" placeholder in sub-binding peripheral ids with
 * offset channels before handing them to the parent. initializeCode attaches header, body and user
 * code built from the GPT32 templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.motor.util.Utils;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class MOTORIP2 extends MOTORIP1 {

	/**
	 * Level-0 channel plus one and plus two as decimal strings, set in initialize and read for the
	 * N1 and N2 tags.
	 */
	private String chanN1;
	private String chanN2;

	@Override
	public void initialize(final Allocatable parent, final Allocator allocator) {

		// The parent is initialized before the offsets are computed. Integer.parseInt throws
		// NumberFormatException if the level-0 channel is not a decimal number. For channel "4",
		// chanN1 is "5" and chanN2 is "6".
		super.initialize(parent, allocator);

		chanN1 = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 1);
		chanN2 = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 2);
	}

	@Override
	protected void initializeTagSource(
			final AllocatableTagSource tagSource) {
		super.initializeTagSource(tagSource);
		// Both tags are added unconditionally through TrueCondition, after the parent's tags.
		tagSource.addBinding(Constants.createTag("N1", chanN1, new TrueCondition()));
		tagSource.addBinding(Constants.createTag("N2", chanN2, new TrueCondition()));
	}

	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip2";
	}

	@Override
	public String getName() {
		return "GPT" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getType() {
		return "GPT";
	}

	@Override
	public String getId() {
		return "GPT" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected void initializePeripheral(
			final AllocatablePeripheralSource peripheralSource,
			final PeripheralBinding binding) {

		// Each binding reaches the parent at most once. A binding id not listed here is dropped
		// without creating a peripheral, as are GPTsub3 to GPTsub5 for any motor type other than
		// "FilterItemStmSlow".
		if (binding.getId().equals("GPT")) {
			super.initializePeripheral(peripheralSource, binding);
		} else if (binding.getId().equals("GPTsub1")) {
			String compChan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 1);
			// The binding's peripheral id is overwritten in place, and replaceAll replaces every
			// "#m" occurrence. For channel "0", GPTsub1 gets "1" and GPTsub2 gets "2".
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
			super.initializePeripheral(peripheralSource, binding);
		} else if (binding.getId().equals("GPTsub2")) {
			String compChan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 2);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
			super.initializePeripheral(peripheralSource, binding);
		} else if (binding.getId().equals("GPTsub3") && childMotorSetting.getMotorType().equals("FilterItemStmSlow")) {
			// The "FilterItemStmSlow" case skips offset 3 and uses offsets 4, 5 and 6, so on
			// channel "0" GPTsub3 to GPTsub5 map to channels "4", "5" and "6".
			String compChan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 4);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
			super.initializePeripheral(peripheralSource, binding);
		} else if (binding.getId().equals("GPTsub4") && childMotorSetting.getMotorType().equals("FilterItemStmSlow")) {
			String compChan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 5);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
			super.initializePeripheral(peripheralSource, binding);
		} else if (binding.getId().equals("GPTsub5") && childMotorSetting.getMotorType().equals("FilterItemStmSlow")) {
			String compChan = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level0)) + 6);
			binding.setPeripheralId(binding.getPeripheralId().replaceAll("#m", compChan));
			super.initializePeripheral(peripheralSource, binding);
		}
	}

	@Override
	protected void initializeCode(final AllocatableCodeSource codeSource) {
		// setTags runs before the code objects are created, and the codes are added in the order
		// header, body, user.
		setTags();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(Utils.getEntry("resource/template/GPT32/motor.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(Utils.getEntry("resource/template/GPT32/motor.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(Utils.getEntry("resource/template/GPT32/motor_user.c"));
		codeSource.addCode(code);

	}

}
