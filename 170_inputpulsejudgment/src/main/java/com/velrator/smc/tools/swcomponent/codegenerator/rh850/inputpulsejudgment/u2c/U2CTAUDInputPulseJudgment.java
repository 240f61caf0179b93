/*
 * Configures one TAUD channel of the RH850 U2C input pulse judgment component, which is identified
 * by its unit (Level0) and its channel (Level1). initializeOptionSource first lets the base class
 * build the options. modifyOptions then masks and unmasks the U2C-specific options and caches the
 * Taudselection and inputSignal options in fields. modifyOptionSourceForU2C reads those cached
 * fields to rename and mask items for each unit and channel. The IntervalValue selection later
 * feeds the TAUDCDRValue tag, and both pin function ids and item names use one pairing rule: an
 * even number pairs with the next number and an odd number with the previous one.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.IntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2c.ui.U2CTAUDInputPluseJudgCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class U2CTAUDInputPulseJudgment extends AbstractInputPulseJudgment {

	/** Option definition */
	protected Option opInputSignal;
	/**
	 * Both option fields are assigned in modifyOptions and stay null until initializeOptionSource
	 * has run; modifyOptionSourceForU2C reads opInputSource without a null check.
	 */
	protected Option opInputSource;

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new U2CAllocatableFullDeserializer(this);
	}

	/** Option definition */
	private String[] unMaskedOptions = { "inputSignal" };
	/**
	 * Option ids that modifyOptions forces hidden, the opposite of unMaskedOptions above, which
	 * are forced visible; an id that is not in the option source is skipped.
	 */
	private String[] maskedOptions = { "Replaceinput", "TAUJTTINselection" };

	/**
	 * Items of the Taudselection option that modifyOptions unmasks; modifyOptionSourceForU2C masks
	 * several of them again for units 0, 1 and 2, so their final visibility depends on the unit.
	 */
	private String[] unMaskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };
	/**
	 * Items of the inputSignal option that modifyOptions hides for this component.
	 */
	private String[] maskedInputTypeItems = { "selByATU", "selByFCMP" };

	// Shows or hides the options and items that differ for U2C
	private void modifyOptions(AllocatableOptionSource optionSource) {
		// getAnyOption can return null here, so an absent option id is skipped and does not fail.
		for (String unMaskedOption : unMaskedOptions) {
			Option option = optionSource.getAnyOption(unMaskedOption);
			if (option != null) {
				option.setMasked(false);
			}
		}

		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			if (option != null) {
				option.setMasked(true);
			}
		}

		opInputSource = optionSource.getOption("Taudselection");
		// Without a Taudselection option the method stops here, so neither item loop runs and
		// opInputSignal is not reassigned.
		if (opInputSource == null) {
			return;
		}

		for (String MaskedItem : unMaskedItems) {
			Item item = opInputSource.getAnyItem(MaskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}

		opInputSignal = optionSource.getAnyOption("inputSignal");
		if (opInputSignal == null) {
			return;
		}
		for (String MaskedItem : maskedInputTypeItems) {
			Item item = opInputSignal.getAnyItem(MaskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUDInputPluseJudgCompositeSource(this);
	}

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputplusejudg.u2c.taud";
	}

	@Override
	public String getId() {
		// The id joins the unit and channel strings with no separator, so unit "1" and channel "3"
		// give "TAUD13"; getName builds the same text.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUD";
	}

	/**
	 * Registers the header, body and user C templates from the RH850U2C resource folder in that
	 * order, and each code object is built around this allocatable.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The order matters: the base options must exist before modifyOptions can mask them, and
		// modifyOptions must run before modifyOptionSourceForU2C because it assigns the
		// opInputSource field that method reads.
		super.initializeOptionSource(optionSource);
		modifyOptions(optionSource);
		Option opintvalue = optionSource.getOption("IntervalValue");
		Option opintenable = optionSource.getOption("IntEnable");
		if (opintenable != null) {
			// Fills the #n placeholder in the IntEnable option's label with TAUD.
			opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
		}
		// IntervalValue starts at 0 and gets an IntervalvalueCalculator; initializeTagSource later
		// formats its value into the TAUDCDRValue tag.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue((long) 0);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(new IntervalvalueCalculator());
		modifyOptionSourceForU2C(optionSource);
	}

	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Channelnused receives the channel number (Level1) as text.
		TagBinding tag = tagSource.getTag("Channelnused");
		tag.setValue(getChannel(ChannelLevel.Level1));

		IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
		TagBinding cdrtag = tagSource.getTag("TAUDCDRValue");
		IDynamicItem dynamicItem =((IDynamicItem)options.getOption("IntervalValue").getSelection());
		long value = dynamicItem.getValue();
		// Formats the interval as upper-case hex, padded to at least four digits, with an English
		// locale, so 1000 becomes 03E8; a value above 0xFFFF produces more digits because the
		// width is only a minimum.
		String regValue = String.format(Locale.ENGLISH, "%04X", value);
		cdrtag.setValue(regValue);

		tag = tagSource.getTag("Channelnused");
		tag.setValue(getChannel(ChannelLevel.Level1));

	}

	/**
	 * Replaces #m with the paired channel and #p with the paired unit in the
	 * function id of TAUD input pins, then adds the binding.
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

			// The unit and channel strings are parsed as decimal integers, so a non-numeric level
			// throws NumberFormatException before any binding is added.
			int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));

			String channelNo = getChannel(ChannelLevel.Level1);
			int channelNOint = Integer.parseInt(channelNo);
			int channelNOintm=channelNOint+1;
			int  channelNOintn=channelNOint-1;
			// On unit 2 the pins pinsleTAUD1I0 and pinsleTAUD1I1 return early and are never added.
			if(unitNo==2){
				if(binding.getId().equals("pinsleTAUD1I0")||binding.getId().equals("pinsleTAUD1I1")){
					return;
				}
			}
			// Only bindings whose id contains pinsleTAUD are added. #m becomes the partner channel
			// (an even n gives n+1, an odd n gives n-1) and #p the partner unit by the same rule,
			// so unit 2, channel 5 gives #m = 4 and #p = 3.
			if(binding.getId().contains("pinsleTAUD")){
				if(channelNOint%2==0){
					binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
				}else {
					binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
				}
				if(unitNo%2==0){
					binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo+1)));
				}else {
					binding.setFunctionId(binding.getFunctionId().replace("#p", Integer.toString(unitNo-1)));
				}
				pinSource.addBinding(binding);
			}

		}
	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}

	private void modifyOptionSourceForU2C(AllocatableOptionSource optionSource) {

			int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));

			String channelNo = getChannel(ChannelLevel.Level1);
			int channelNOint = Integer.parseInt(channelNo);
			int channelNOintm=channelNOint+1;
			int  channelNOintn=channelNOint-1;


			// The three item names are read once, before any rename, so the #m and #p placeholders
			// are replaced in the original template text.
			String opitem1name =opInputSource.getAnyItem("taudone").getName();
			String opitem2name =opInputSource.getAnyItem("taudtwo").getName();
			String opitem3name =opInputSource.getAnyItem("taudthree").getName();

			opInputSource.setName(InputPulseJudgmentMessages.textlblInputSource);

			// taudone gets the partner channel, taudtwo keeps its own channel with the partner
			// unit, and taudthree gets both partners; for example, unit 1, channel 6 gives taudone
			// #m=7, taudtwo #m=6 #p=0 and taudthree #m=7 #p=0.
			if(unitNo%2==0){
				if(channelNOint%2==0){
					opInputSource.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
					opInputSource.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo+1)));
					opInputSource.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo+1)));
				}else {
					opInputSource.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
					opInputSource.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo+1)));
					opInputSource.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo+1)));
				}
			}else {
				if(channelNOint%2==0){
					opInputSource.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
					opInputSource.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo-1)));
					opInputSource.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#p", Integer.toString(unitNo-1)));
				}else {
					opInputSource.getAnyItem("taudone").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
					opInputSource.getAnyItem("taudtwo").setName(opitem2name.replace("#m", channelNo).replace("#p", Integer.toString(unitNo-1)));
					opInputSource.getAnyItem("taudthree").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#p", Integer.toString(unitNo-1)));
				}
			}


			/** input signal mask setting per TAUD unit */
			if(unitNo==0){
				// Unit 0 hides the selByPort input signal and five Taudselection items; units
				// other than 0, 1 and 2 get no masking in this block.
				optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
				optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
			}else if(unitNo==1){
				// Unit 1 hides the same items as unit 0, plus selByRSENT and PortRSENT0RX.
				optionSource.getOption("inputSignal").getItem("selByPort").setMasked(true);
				optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
				optionSource.getOption("Taudselection").getItem("PortTAUD").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD0ch1").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD0ch0").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TAUD1ch0").setMasked(true);
				optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
				optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
			}else if(unitNo==2){
				// Unit 2 hides the RSENT input signal, the cross-unit items taudtwo and taudthree,
				// and PortRSENT0RX.
				optionSource.getOption("inputSignal").getItem("selByRSENT").setMasked(true);
				optionSource.getOption("Taudselection").getItem("taudtwo").setMasked(true);
				optionSource.getOption("Taudselection").getItem("taudthree").setMasked(true);
				optionSource.getOption("Taudselection").getItem("PortRSENT0RX").setMasked(true);
				// Channels 12 to 15 of unit 2 also lose TSG30ch1; U2CTAUDProblemChecker ignores a
				// partner's TSG30ch1 selection for these channel numbers.
				if(channelNo.equals("12") ||channelNo.equals("13")||channelNo.equals("14")||channelNo.equals("15")){
					optionSource.getOption("Taudselection").getItem("TSG30ch1").setMasked(true);
				}
			}

			// For unit 0 the PortRSENT0RX item is relabelled: even channels use the
			// itemPortRSENT0RX text and odd channels the itemINTRSENT0RI text. #m is set to
			// channel / 2 by integer division, so channels 4 and 5 both give 2.
			if(unitNo==0){
				if(channelNOint%2==0){
					opInputSource.getAnyItem("PortRSENT0RX").setName(InputPulseJudgmentMessages.itemPortRSENT0RX.replace("#m", Integer.toString(channelNOint/2)));
				}else {
					opInputSource.getAnyItem("PortRSENT0RX").setName(InputPulseJudgmentMessages.itemINTRSENT0RI.replace("#m", Integer.toString(channelNOint/2)));

				}
			}

			// The four TAUD source items share one condition tied to the selbyTAUDTIN selection of
			// the inputSignal option; taudself is included even though it is not renamed above.
			SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
			opInputSource.getAnyItem("taudself").setCondition(taudtin);
			opInputSource.getAnyItem("taudone").setCondition(taudtin);
			opInputSource.getAnyItem("taudtwo").setCondition(taudtin);
			opInputSource.getAnyItem("taudthree").setCondition(taudtin);
	}

}
