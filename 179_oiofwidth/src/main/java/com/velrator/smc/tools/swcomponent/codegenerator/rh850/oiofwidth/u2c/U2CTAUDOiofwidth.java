/*
 * Configures one TAUD allocatable, identified by a unit number (the Level0 channel) and a channel
 * number (the Level1 channel), both parsed as decimal integers. The base class calls the
 * initialize hooks. Here they supply the composite, deserializer, problem checker and three C
 * templates, then reshape the inherited option source and pin bindings. That reshaping masks or
 * unmasks options and items per unit. It fills "#m" with the partner channel of an even/odd pair
 * and "#p" with a partner unit number. A channel string that is not a decimal integer makes
 * Integer.parseInt throw NumberFormatException.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.OiofwidthPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.ip2.AbstractOiofwidth;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c.ui.U2CTAUDOiofwidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;

public class U2CTAUDOiofwidth extends AbstractOiofwidth {

	/**
	 * Options that modifyOptions unmasks; a name absent from the option source is skipped.
	 */
	private String[] unMaskedOptions = new String[] { "inputSignal", "Taudselection" };
	/**
	 * Options that maskOptions hides; a name absent from the option source is skipped.
	 */
	private String[] maskedOptions = new String[] { "inputSelection", "taujInputSelection" };
	/**
	 * Items of the Taudselection option that modifyOptions unmasks, before initializeOptionSource
	 * masks some of them again per unit.
	 */
	private String[] unMaskedItems = new String[] { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };
	protected Option opInputSignal;
	/**
	 * Set to the Taudselection option during initializeOptionSource, where it is also renamed to
	 * the input-source label.
	 */
	protected Option opInputSource;
	/**
	 * Set to the intEnable option during initializeOptionSource, where "TAUB" in its name becomes
	 * "TAUD".
	 */
	protected Option optEnableInt;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUDOiofwidthCompositeSource(this);
	}

	@Override
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2CAllocatableFullDeserializer(this);
	}

	/**
	 * Unmasks the listed options first, then the listed items of Taudselection. If Taudselection
	 * is absent it returns before touching any item. It runs after maskOptions and before the
	 * per-unit masking, so the per-unit rules decide the final state of these items.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {
		for (String MaskedOption : unMaskedOptions) {
			Option option = optionSource.getAnyOption(MaskedOption);
			if (option == null) {
				continue;
			}
			option.setMasked(false);
		}

		Option optTarget = optionSource.getAnyOption("Taudselection");
		if (optTarget == null) {
			return;
		}

		for (String MaskedItem : unMaskedItems) {
			Item item = optTarget.getAnyItem(MaskedItem);
			if (item == null) {
				continue;
			}
			item.setMasked(false);
		}
	}

	/**
	 * Hides each option named in maskedOptions that exists in the source.
	 */
	private void maskOptions(AllocatableOptionSource optionSource) {
		for (String MaskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(MaskedOption);
			if (option == null) {
				continue;
			}
			option.setMasked(true);
		}
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c.taud";
	}

	/**
	 * Joins unit then channel, so unit 1 channel 3 gives "TAUD13"; getName builds the same string.
	 */
	@Override
	public String getId() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}

	/**
	 * Registers the header, body and user templates in that order, each created for this
	 * allocatable.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofwidthPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * Order matters: super builds the options, then maskOptions and modifyOptions set the shared
	 * baseline, and only then are the unit-specific masks applied. Calling modifyOptions after
	 * those masks would unmask items they hide.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		maskOptions(optionSource);
		modifyOptions(optionSource);

		String channelm = getChannel(ChannelLevel.Level1);
		String channeln = getChannel(ChannelLevel.Level0);

		// selByATU and selByFCMP are hidden whatever the unit.
		optionSource.getOption("inputSignal").getItem("selByATU").setMasked(true);
		optionSource.getOption("inputSignal").getItem("selByFCMP").setMasked(true);

		// Unit 0 hides the port input and the PortTAUD, TAUD0ch1, TAUD0ch0, TAUD1ch0 and TSG30ch1
		// items. Unit 1 hides the same plus the RSENT input and PortRSENT0RX. Unit 2 hides the
		// RSENT input, taudtwo, taudthree and PortRSENT0RX. Any other unit keeps the baseline from
		// modifyOptions.
		if ("0".equals(channeln)) {
			optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
		} else if ("1".equals(channeln)) {
			optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
			optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
		} else if ("2".equals(channeln)) {
			optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
			optionSource.getOption("Taudselection").getItem("taudtwo").setMasked(true);
			optionSource.getOption("Taudselection").getItem("taudthree").setMasked(true);
			optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
			// On unit 2, channels 12 through 15 also hide TSG30ch1; the problem checker likewise
			// ignores a partner's TSG30ch1 selection for these channels.
			if (channelm.equals("12") || channelm.equals("13") || channelm.equals("14") || channelm.equals("15"))
				optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
		}

		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");

		// The partner in a pair is the neighbour above for even channels and below for odd ones,
		// so channel 4 gives 5 and channel 5 gives 4.
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if (channelNOint % 2 == 0) {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
			// For unit 2, taudthree keeps its "#m" placeholder; that item is masked for unit 2
			// above.
			if (!"2".equals(channeln))
				taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
		} else {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
			if (!"2".equals(channeln))
				taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
		}

		// "#p" becomes the other unit of the 0/1 pair. For any other unit, taudtwo and taudthree
		// keep "#p"; on unit 2 both are masked.
		if ("0".equals(channeln)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "1"));
			taudthree.setName(taudthree.getName().replace("#p", "1"));
		}
		if ("1".equals(channeln)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "0"));
			taudthree.setName(taudthree.getName().replace("#p", "0"));
		}

		// Only unit 0 renames PortRSENT0RX. Even channels use itemPortRSENT0RX and odd ones use
		// itemINTRSENT0RI, both with channel/2 truncated. So channels 6 and 7 both put 3 into
		// "#m".
		if (channeln.equals("0")) {
			if (Integer.parseInt(channelm) % 2 == 0)
				taudPic.getAnyItem("PortRSENT0RX").setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString(channelNOint / 2)));
			else
				taudPic.getAnyItem("PortRSENT0RX").setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString(channelNOint / 2)));
		}

		// The four taud* items get a SelectionCondition naming inputSignal and its selbyTAUDTIN
		// item, tying them to that input signal choice.
		SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
		opInputSource = optionSource.getOption("Taudselection");
		opInputSource.setName(Messages.textlblInputSource);
		opInputSource.getAnyItem("taudself").setCondition(taudtin);
		opInputSource.getAnyItem("taudone").setCondition(taudtin);
		opInputSource.getAnyItem("taudtwo").setCondition(taudtin);
		opInputSource.getAnyItem("taudthree").setCondition(taudtin);

		// modify for interrupt name
		optEnableInt = optionSource.getAnyOption("intEnable");
		optEnableInt.setName(optEnableInt.getName().replace("TAUB", "TAUD"));
	}

	/**
	 * Adds a binding to pinSource only if its id contains "pinsleTAUD"; any other binding is not
	 * added here. "#m" gets the pair partner channel and "#p" the pair partner unit, so unit 2
	 * channel 7 turns "#p" into 3 and "#m" into 6.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		String channelNo1 = getChannel(ChannelLevel.Level1);

		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if (binding.getId().contains("pinsleTAUD")) {
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}
			if (unitNo % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo + 1)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo - 1)));
			}
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Rewrites three fixed bindings in place. "#m" gets the pair partner channel, as in
	 * initializePin, and "#p" becomes "1" for unit 0 and "0" for any other unit.
	 */
	@Override
	protected void initializePinSource(AllocatablePinSource pinSource) {

		PinBinding picPinOne = pinSource.getBinding("pinsleTAUD0I1");
		PinBinding picPinTwo = pinSource.getBinding("pinsleTAUD1I0");
		PinBinding picPinThree = pinSource.getBinding("pinsleTAUD1I1");

		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level1));

		if (channelm % 2 == 0) {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#m", String.valueOf(channelm + 1)));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#m", String.valueOf(channelm + 1)));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#m", String.valueOf(channelm + 1)));

		} else {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#m", String.valueOf(channelm - 1)));
		}

		if ("0".equals(getChannel(ChannelLevel.Level0))) {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#p", "1"));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#p", "1"));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#p", "1"));
		} else {
			picPinOne.setFunctionId(picPinOne.getFunctionId().replace("#p", "0"));
			picPinTwo.setFunctionId(picPinTwo.getFunctionId().replace("#p", "0"));
			picPinThree.setFunctionId(picPinThree.getFunctionId().replace("#p", "0"));
		}

	}

}
