/*
 * RX130 RIIC slave-mode component built on the RX64M one. It adds tag bindings for the TEI and EEI
 * interrupt priorities and for the error-interrupt switch, renames the channel-0 pins, recomputes
 * the bitrate range with RX130 limits, masks or renames some options, and registers the RX130
 * header, body and user templates. Tag values come from two index-parallel tables: entry i of
 * tagPriority is emitted when the matching option selects entry i of valuesPriority. Before
 * templates are attached, prepareTagInfo refreshes the address and bitrate tags from the current
 * options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx130.ui.RX130RIICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX130RIIC extends RX64MRIIC {
	/**
	 * Sixteen tag values, one per priority level. Index i must stay aligned with
	 * valuesPriority[i], and the loops below iterate by this array's length, so both arrays need
	 * the same size.
	 */
	protected String[] tagPriority = new String[] { "_00_IIC_PRIORITY_LEVEL0",
			"_01_IIC_PRIORITY_LEVEL1", "_02_IIC_PRIORITY_LEVEL2",
			"_03_IIC_PRIORITY_LEVEL3", "_04_IIC_PRIORITY_LEVEL4",
			"_05_IIC_PRIORITY_LEVEL5", "_06_IIC_PRIORITY_LEVEL6",
			"_07_IIC_PRIORITY_LEVEL7", "_08_IIC_PRIORITY_LEVEL8",
			"_09_IIC_PRIORITY_LEVEL9", "_0A_IIC_PRIORITY_LEVEL10",
			"_0B_IIC_PRIORITY_LEVEL11", "_0C_IIC_PRIORITY_LEVEL12",
			"_0D_IIC_PRIORITY_LEVEL13", "_0E_IIC_PRIORITY_LEVEL14",
			"_0F_IIC_PRIORITY_LEVEL15" };

	protected String[] valuesPriority = new String[] { "Level0", "Level1",
			"Level2", "Level3", "Level4", "Level5", "Level6", "Level7",
			"Level8", "Level9", "Level10", "Level11", "Level12", "Level13",
			"Level14", "Level15" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX130RIICCompositeSource(this);
	}

	@Override
	protected AllocatableTagSource initializeTags() {
		AllocatableTagSource tagSource = super.initializeTags();
		addRX130TEIPrirotyTag(tagSource);
		addRX130EEIPrirotyTag(tagSource);
		addErrorInterruptTag(tagSource);
		return tagSource;
	}

	private void addRX130TEIPrirotyTag(AllocatableTagSource tagSource) {
		// Example: i = 3 yields id 130TEIInterruptOption3 with value _03_IIC_PRIORITY_LEVEL3,
		// active when option TEIInter selects Level3.
		for (int i = 0; i < tagPriority.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("130TEIInterruptOption" + i);
			tag.setKey("RX130TEIPRIORITY");
			tag.setValue(tagPriority[i]);
			SelectionCondition cond = new SelectionCondition("TEIInter",
					valuesPriority[i]);
			tag.setCondition(cond);
			tagSource.addBinding(tag);
		}
	}

	protected void addRX130EEIPrirotyTag(AllocatableTagSource tagSource) {
		for (int i = 0; i < tagPriority.length; i++) {
			TagBinding tag = new TagBinding();
			tag.setId("130EEIInterruptOption" + i);
			tag.setKey("RX130EEIPRIORITY");
			tag.setValue(tagPriority[i]);
			// EEI tags get a complex condition rather than a plain selection match, because they
			// also depend on the error-interrupt enables.
			setTagCondition(tag, i);
			tagSource.addBinding(tag);
		}
	}

	protected void addErrorInterruptTag(AllocatableTagSource tagSource) {
		TagBinding tag = new TagBinding();
		tag.setId("ErrorInter");
		tag.setKey("ENERRORINTER");
		tag.setValue("TRUE");
		// The index is unused for this key; setTagCondition picks the condition with no priority
		// check based on the key alone.
		setTagCondition(tag, 0);
		tagSource.addBinding(tag);
	}

	/**
	 * Chooses the condition type by tag key; any other key leaves the tag's condition unchanged.
	 */
	protected void setTagCondition(TagBinding tag, int index) {
		if ("RX130EEIPRIORITY".equals(tag.getKey())) {
			RX130EEIComplexCondition cond = new RX130EEIComplexCondition();
			cond.initialize(valuesPriority[index]);
			tag.setCondition(cond);
		} else if ("ENERRORINTER".equals(tag.getKey())) {
			RX130EEIComplexCondition2 cond = new RX130EEIComplexCondition2();
			tag.setCondition(cond);
		}

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Pins are renamed before the parent call, so the parent receives the renamed binding.
		setPinFunc(binding);
		super.initializePin(pinSource, binding);
	}

	protected void setPinFunc(PinBinding binding) {
		if ("PinSCL0".equals(binding.getId())) {
			binding.setName("SCL");
			binding.setFunctionId("SCL");
		} else if ("PinSDA0".equals(binding.getId())) {
			binding.setName("SDA");
			binding.setFunctionId("SDA");
		}
	}

	@Override
	protected void calculateBitrateRange(double frequency) {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);
		IOption optMode = options.getOption("Mode");

		// The minimum uses divisor 8192 and the maximum divisor 2, each plus a constant term,
		// before mode clamping. Example: frequency 32000 gives f/1000 = 32, so the minimum is
		// 1/(256 + 0.0013) ≈ 0.0039 and the maximum is 1/(0.0625 + 0.0013) ≈ 15.674.
		bitrateMin = 1.0 / (8192 / (frequency / 1000.0) + 0.0013);
		bitrateMax = 1.0 / (2 / (frequency / 1000.0) + 0.0013);

		if (optMode.getSelection().getId().equals("I2CMode")) {
			// Example: frequency 1000000 gives an initial maximum of 1/0.0033 ≈ 303.03. That is
			// above 100, so it is recomputed with 0.0006 as 1/0.0026 ≈ 384.615, which stays under
			// the 400 cap.
			if (100.0 < bitrateMax) {
				bitrateMax = 1.0 / (2 / (frequency / 1000.0) + 0.0006);
			}

			if (bitrateMax > 400) {
				bitrateMax = 400;
			}

			// In I2C mode a minimum below 1, such as the 0.0039 above, is raised to 1.
			if (bitrateMin < 1) {
				bitrateMin = 1;
			}
		} else {
			if (bitrateMin < 10) {
				bitrateMin = 10;
			}

			if (bitrateMax > 100) {
				bitrateMax = 100;
			}
		}
		// Both bounds are rounded to three decimals; for example, 15.67398 becomes 15.674.
		bitrateMin = Math.round(bitrateMin * 1000) / 1000.0;
		bitrateMax = Math.round(bitrateMax * 1000) / 1000.0;
	}

	@Override
	protected void initializeOption(Option option) {
		// FMPE is masked in every mode; HostDeteEnable is masked only in I2CMode.
		if (option.getId().equals("FMPE")) {
			option.setMasked(true);
		}
		String mode = getWorkMode();
		if (mode.equals("I2CMode")
				&& option.getId().equals("HostDeteEnable")) {
			option.setMasked(true);
		}

		if (option.getId().equals("GrpBL1Priority")) {
			// Replaces the #x placeholder in the message with the channel-0 identifier.
			option.setName(Messages.riic_EEIfor130.replace("#x",
					getChannel(ChannelLevel.Level0)));
		}
		if (option.getId().equals("TEIInter")) {
			option.setName(Messages.riic_InterTranEndfor130.replace("#x",
					getChannel(ChannelLevel.Level0)));
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Dynamic tags are refreshed before the generators are attached.
		prepareTagInfo();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX130/riic.h"));
		codeSource.addCode(code);

		code = new RX64MRIICConfigCBodyCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX130/riic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RIICPlugin
				.getEntry("resource/template/RX130/riic_user.c"));
		codeSource.addCode(code);
	}

	protected void prepareTagInfo() {
		IAllocatableTagSource tags = this
				.getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// Refreshes the three slave-address tags and the bitrate tag from the current option
		// values, using inherited helpers.
		refreshDynamicAddress0Tag(tags, options);
		refreshDynamicAddress1Tag(tags, options);
		refreshDynamicAddress2Tag(tags, options);
		refreshBitrateTag(tags);
	}

}
