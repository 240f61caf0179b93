/*
 * Configures one TAUD input-position-detection channel for the U2C device. It takes the inherited
 * option source and masks or unmasks options and items according to the unit (Level0) and the
 * channel (Level1). It also fills the "#m" and "#p" placeholders in item names and pin function
 * ids with the paired channel and unit numbers, registers three C templates, and supplies the
 * deserializer, composite source and problem checker. In initializeOptionSource, modifyOptions
 * must run first because it sets opInputSignal and opTaudInputSel, which the rest of that method
 * dereferences.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui.U2CTAUDInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2CTAUDInputPositionDetection extends AbstractInputPositionDetection {

	/**
	 * Options hidden for this device; a name the option source does not contain is skipped.
	 */
	private String[] maskOptions = { "Replaceinput", "TAUJTTINselection",
			"inputSource" };

	/**
	 * Items of the inputSignal option that are hidden on every unit.
	 */
	private String[] maskedItems = { "selByATU", "selByFCMP" };

	/**
	 * Taudselection items made visible here, before initializeOptionSource masks some of them
	 * again per unit, so the unit-specific masking wins.
	 */
	private String[] unMaskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0",
			"TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };

	/**
	 * Hands this instance to the U2C-specific deserializer.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2CAllocatableFullDeserializer(this);
	}

	/**
	 * Both fields stay null until modifyOptions has run inside initializeOptionSource.
	 */
	protected Option opInputSignal;
	protected Option opTaudInputSel;

	private void modifyOptions(AllocatableOptionSource optionSource) {
		opInputSignal = optionSource.getAnyOption("inputSignal");
		opTaudInputSel = optionSource.getAnyOption("Taudselection");
		// Only the display name changes; the option is still looked up by the id "Taudselection".
		opTaudInputSel.setName(InputPositionDectionMessages.textlblInputSource);

		for (String maskOption : maskOptions) {
			Option ontion = optionSource.getAnyOption(maskOption);
			if (ontion != null) {
				ontion.setMasked(true);
			}
		}
		// inputSignal is forced visible whatever the inherited setup did, since the item masking
		// below works on its items.
		opInputSignal.setMasked(false);

		for (String maskedItem : maskedItems) {
			Item item = opInputSignal.getItem(maskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}

		for (String unMaskedItem : unMaskedItems) {
			Item item = opTaudInputSel.getAnyItem(unMaskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUDInputPDCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2c.taud";
	}

	@Override
	public String getId() {
		// The id is "TAUD" followed by the unit and then the channel, so unit 1 channel 3 gives
		// "TAUD13"; getName builds the same string.
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		modifyOptions(optionSource);
		String channel = getChannel(ChannelLevel.Level1);
		String unit = getChannel(ChannelLevel.Level0);

		// Unit 0 hides port selection and the fixed routing items; unit 1 also hides the RSENT
		// items; unit 2 hides RSENT and the taudtwo and taudthree items. Any other unit keeps them
		// all.
		if ("0".equals(unit)) {
			opInputSignal.getItem("selByPort").setMasked(true);
			opTaudInputSel.getItem("PortTAUD").setMasked(true);
			opTaudInputSel.getItem("TAUD0ch1").setMasked(true);
			opTaudInputSel.getItem("TAUD0ch0").setMasked(true);
			opTaudInputSel.getItem("TAUD1ch0").setMasked(true);
			opTaudInputSel.getItem("TSG30ch1").setMasked(true);
		} else if ("1".equals(unit)) {
			opInputSignal.getItem("selByPort").setMasked(true);
			opInputSignal.getItem("selByRSENT").setMasked(true);
			opTaudInputSel.getItem("PortTAUD").setMasked(true);
			opTaudInputSel.getItem("TAUD0ch1").setMasked(true);
			opTaudInputSel.getItem("TAUD0ch0").setMasked(true);
			opTaudInputSel.getItem("TAUD1ch0").setMasked(true);
			opTaudInputSel.getItem("TSG30ch1").setMasked(true);
			opTaudInputSel.getItem("PortRSENT0RX").setMasked(true);
		} else if ("2".equals(unit)) {
			opInputSignal.getItem("selByRSENT").setMasked(true);
			opTaudInputSel.getItem("taudtwo").setMasked(true);
			opTaudInputSel.getItem("taudthree").setMasked(true);
			opTaudInputSel.getItem("PortRSENT0RX").setMasked(true);

			// The problem checker likewise ignores TSG30ch1 conflicts for channels 12 to 15.
			if (channel.equals("12") || channel.equals("13")
					|| channel.equals("14") || channel.equals("15")) {
				opTaudInputSel.getItem("TSG30ch1").setMasked(true);
			}
		}

		Item taudone = opTaudInputSel.getItem("taudone");
		Item taudtwo = opTaudInputSel.getItem("taudtwo");
		Item taudthree = opTaudInputSel.getItem("taudthree");

		// The channel must be a decimal integer. An even channel pairs with the next one and an
		// odd channel with the previous one, so "#m" becomes 5 for channel 4 and 6 for channel 7.
		int channelNOint = Integer.parseInt(channel);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		if (channelNOint % 2 == 0) {
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintm)));
			// On unit 2 taudthree is masked, and its name keeps the placeholder.
			if (!"2".equals(unit)) {
				taudthree.setName(taudthree.getName().replace("#m",
						Integer.toString(channelNOintm)));
			}

		} else {
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintn)));
			if (!"2".equals(unit)) {
				taudthree.setName(taudthree.getName().replace("#m",
						Integer.toString(channelNOintn)));
			}
		}

		// "#p" becomes the other unit of the 0/1 pair. For unit 2 both names keep "#p".
		if ("0".equals(unit)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "1"));
			taudthree.setName(taudthree.getName().replace("#p", "1"));
		}
		if ("1".equals(unit)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "0"));
			taudthree.setName(taudthree.getName().replace("#p", "0"));
		}

		// On unit 0 the PortRSENT0RX item takes one of two message texts by channel parity, with
		// "#m" set to channel/2. For example, channel 4 uses itemPortRSENT0RX with 2 and channel 5
		// uses itemINTRSENT0RI with 2.
		if ("0".equals(unit)) {
			if (channelNOint % 2 == 0) {
				opTaudInputSel
						.getAnyItem("PortRSENT0RX")
						.setName(
								InputPositionDectionMessages.itemPortRSENT0RX
										.replace(
												"#m",
												Integer.toString(channelNOint / 2)));
			} else {
				opTaudInputSel.getAnyItem("PortRSENT0RX").setName(
						InputPositionDectionMessages.itemINTRSENT0RI.replace(
								"#m", Integer.toString(channelNOint / 2)));
			}
		}

		// All four taud items get the same condition on the selbyTAUDTIN item of inputSignal.
		SelectionCondition taudtin = new SelectionCondition("inputSignal",
				"selbyTAUDTIN");
		opTaudInputSel.getAnyItem("taudself").setCondition(taudtin);
		opTaudInputSel.getAnyItem("taudone").setCondition(taudtin);
		opTaudInputSel.getAnyItem("taudtwo").setCondition(taudtin);
		opTaudInputSel.getAnyItem("taudthree").setCondition(taudtin);
	}

	/**
	 * The header, body and user C files are added in that order, each from its U2C template.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);

		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);

		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		// Only bindings whose id contains "pinsleTAUD" reach pinSource; the others are dropped.
		// "#m" gets the paired channel and "#p" the paired unit by parity. For example, unit 2
		// channel 9 gives "#m" = 8 and "#p" = 3.
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);

		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		if (binding.getId().contains("pinsleTAUD")) {
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#m",
						Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m",
						Integer.toString(channelNOintn)));
			}
			if (unitNo % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#p",
						Integer.toString(unitNo + 1)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#p",
						Integer.toString(unitNo - 1)));
			}
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}
}
