/*
 * Configures a TAUD one pulse output channel for the U2C series by supplying
 * AbstractOnePulseOutput's hooks: the problem checker, UI composite, binding id, code templates,
 * pin bindings, option masking and naming, and tag values. The unit (Level0) and channel (Level1)
 * strings drive most choices and are parsed as decimal integers in several hooks.
 * initializeOptionSource calls the superclass first, then unmasks a fixed set of options and items
 * and masks others. It then masks more items per unit, so later masks override the earlier
 * unmasking. It also rewrites #m and #n placeholders in item names and keeps the input source
 * option in opInputSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.AbstractOnePulseOutput;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2c.ui.U2COnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2CTAUDOnePulseOutput extends AbstractOnePulseOutput {
	/**
	 * Options whose mask unMaskOption clears; names the option source does not contain are
	 * skipped.
	 */
	private String[] unMaskedOptions = { "inputSignal" };

	/**
	 * Options that maskOption masks after the unmasking step.
	 */
	private String[] maskedOptions = { "Replaceinput" };

	/**
	 * Items of "inputSignal" that initializeOptionSource masks for every unit.
	 */
	private String[] maskedInputTypeItems = { "selByATU", "selByFCMP" };

	/**
	 * Items of "taudinputsel" that unMaskOption clears. The per-unit step masks most of them again
	 * for unit 0, all of them for unit 1, and some for unit 2.
	 */
	private String[] unMaskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };

	protected Option opInputSignal;

	/**
	 * Set by initializeOptionSource to the "taudinputsel" option, whose four I0/I1 items receive a
	 * shared selection condition.
	 */
	protected Option opInputSource;

	/**
	 * Each lookup is null-checked. If "taudinputsel" is absent the method returns before the item
	 * loop, so the option unmasking above still takes effect.
	 */
	private void unMaskOption(AllocatableOptionSource optionSource) {
		for (String unMaskedOption : unMaskedOptions) {
			Option option2 = optionSource.getAnyOption(unMaskedOption);
			if (option2 != null) {
				option2.setMasked(false);
			}
		}
		Option optTarget = optionSource.getAnyOption("taudinputsel");
		if (optTarget == null) {
			return;
		}
		for (String MaskedItem : unMaskedItems) {
			Item item = optTarget.getAnyItem(MaskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}

	private void maskOption(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option2 = optionSource.getAnyOption(maskedOption);
			if (option2 != null) {
				option2.setMasked(true);
			}
		}
	}

	/**
	 * The option is dereferenced without a null check, so it must exist; items that are not found
	 * are skipped.
	 */
	private void maskItems(AllocatableOptionSource optionSource, String[] items, String option) {
		for (String maskedItem : items) {
			Item item = optionSource.getAnyOption(option).getItem(maskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2COnePulseOutputCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return U2COnePulseOutputConstants.TAUDBINDINGID;
	}

	/**
	 * Gets the id.
	 * 
	 * @return the id
	 */
	@Override
	public String getId() {
		// Joins type, unit and channel with no separator, so unit 2, channel 13 gives "TAUD213".
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	@Override
	public String getName() {
		// Produces the same text as getId.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * Gets the type.
	 * 
	 * @return the type
	 */
	@Override
	public String getType() {
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = null;

		// The head, body and user code units are added in this order, each loaded from its
		// RH850U2C template resource.
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(
				OnePulseOutputPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(
				OnePulseOutputPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(
				OnePulseOutputPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		// These are the channel's neighbours above and below; the parity test below picks one of
		// them as the pair partner.
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Only bindings whose id contains "pinsleTAUD" or "pinTAUD0O0" are added to the pin
		// source. For selection pins, #x becomes the paired channel and #y the paired unit: unit
		// 2, channel 7 gives #x=6, #y=3.
		if (binding.getId().contains("pinsleTAUD")) {
			if ((channelNOint % 2) == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}
			if ((unitNo % 2) == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo + 1)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo - 1)));
			}

			pinSource.addBinding(binding);
		}

		if (binding.getId().contains("pinTAUD0O0")) {
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {

		// The superclass runs first. The unmask, mask and per-unit steps then run in order, and
		// each later setMasked call overrides earlier ones on the same option or item.
		super.initializeOptionSource(optionSource);

		unMaskOption(optionSource);

		maskOption(optionSource);

		maskItems(optionSource, maskedInputTypeItems, "inputSignal");

		// Both values stay strings here. Only the channel is parsed, further down.
		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);
		// Unit 0 leaves PortRSENT0RX as the only entry of unMaskedItems that is not masked again.
		// Unit 1 masks all six plus selByRSENT. Unit 2 masks the RSENT items and the TAUD1 I0/I1
		// items. Other units skip this masking. None of these lookups are null-checked, so the
		// options and items must exist.
		if ("0".equals(unitNo)) {
			optionSource.getOption("inputSignal")
					.getItem("selByPort").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("PortTAUD").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TSG30ch1").setMasked(true);
		} else if ("1".equals(unitNo)) {
			optionSource.getOption("inputSignal")
					.getItem("selByPort").setMasked(true);
			optionSource.getOption("inputSignal")
					.getItem("selByRSENT").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("PortTAUD").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD0ch1").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD0ch0").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD1ch0").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TSG30ch1").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("PortRSENT0RX").setMasked(true);
		} else if ("2".equals(unitNo)) {
			optionSource.getOption("inputSignal")
					.getItem("selByRSENT").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD1I0sel").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("TAUD1I1sel").setMasked(true);
			optionSource.getOption("taudinputsel")
					.getItem("PortRSENT0RX").setMasked(true);
			// Compared as text, so TSG30ch1 is masked only for channels "12" to "15" of unit 2.
			if (channelNo.equals("12") || channelNo.equals("13") || channelNo.equals("14") || channelNo.equals("15")) {
				optionSource.getOption("taudinputsel")
						.getItem("TSG30ch1").setMasked(true);
			}
		}

		// The option is renamed, then #m in TAUD0I1sel becomes the paired channel: channel 4 gives
		// 5, channel 5 gives 4.
		Option TAUDPic = optionSource.getOption("taudinputsel");

		TAUDPic.setName(Messages.textlblInputSource);
		Item TAUDone = TAUDPic.getItem("TAUD0I1sel");
		Item TAUDtwo = TAUDPic.getItem("TAUD1I0sel");
		Item TAUDthree = TAUDPic.getItem("TAUD1I1sel");
		// Parsing happens after all masking, so a non-numeric channel throws NumberFormatException
		// with the masks already applied.
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		if ((channelNOint % 2) == 0) {
			TAUDone.setName(TAUDone.getName().replace("#m", Integer.toString(channelNOintm)));
			// For unit 2, TAUD1I1sel was masked above and its #m is left unreplaced.
			if (!"2".equals(unitNo)) {
				TAUDthree.setName(TAUDthree.getName().replace("#m", Integer.toString(channelNOintm)));
			}
		} else {
			TAUDone.setName(TAUDone.getName().replace("#m", Integer.toString(channelNOintn)));
			if (!"2".equals(unitNo)) {
				TAUDthree.setName(TAUDthree.getName().replace("#m", Integer.toString(channelNOintn)));
			}
		}

		// Unit 0 sets #n to 1 and unit 1 sets #n to 0 in both TAUD1 items. TAUD1I0sel takes the
		// channel itself as #m, not its pair. For unit 0, channel 6, TAUD1I0sel gets #n=1, #m=6
		// and TAUD1I1sel gets #n=1, #m=7.
		if ("0".equals(unitNo)) {
			TAUDtwo.setName(TAUDtwo.getName().replace("#n", "1"));
			TAUDtwo.setName(TAUDtwo.getName().replace("#m", channelNo));
			TAUDthree.setName(TAUDthree.getName().replace("#n", "1"));
		}
		if ("1".equals(unitNo)) {
			TAUDtwo.setName(TAUDtwo.getName().replace("#n", "0"));
			TAUDtwo.setName(TAUDtwo.getName().replace("#m", channelNo));
			TAUDthree.setName(TAUDthree.getName().replace("#n", "0"));
		}

		// For unit 0, PortRSENT0RX is renamed from one of two message templates chosen by channel
		// parity. #m is set to channel/2 by integer division, so channels 6 and 7 both give 3.
		if ("0".equals(unitNo)) {
			if ((channelNOint % 2) == 0) {
				TAUDPic.getAnyItem("PortRSENT0RX")
						.setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString(channelNOint / 2)));
			} else {
				TAUDPic.getAnyItem("PortRSENT0RX")
						.setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString(channelNOint / 2)));
			}
		}

		// All four TAUD I0/I1 items share one SelectionCondition built from "inputSignal" and
		// "selbyTAUDTIN". The getAnyItem results are used without null checks.
		SelectionCondition TAUDdTin = new SelectionCondition("inputSignal", "selbyTAUDTIN");
		opInputSource = optionSource.getOption("taudinputsel");

		opInputSource.getAnyItem("TAUD0I0sel").setCondition(TAUDdTin);

		opInputSource.getAnyItem("TAUD0I1sel").setCondition(TAUDdTin);

		opInputSource.getAnyItem("TAUD1I0sel").setCondition(TAUDdTin);

		opInputSource.getAnyItem("TAUD1I1sel").setCondition(TAUDdTin);

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {

		TagBinding channelbinding = tagSource.getTag("Channelnused");
		// Channelnused receives the raw Level1 channel text.
		channelbinding.setValue(getChannel(ChannelLevel.Level1));

		TagBinding tagintbinding = tagSource.getTag("taudtagint");
		// Here Channelm holds the unit (Level0) and Channeln the channel (Level1).
		int Channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int Channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
		int tagintchannel;

		// interrupt number depends on unit, channel parity and channel range
		if (Channelm == 0) {
			// For unit 0, even channels 0 to 6 give 10 to 13 and even channels 8 to 14 give 23 to
			// 26. Odd channels count up from 149, so channel 5 gives 151.
			if ((Channeln % 2) == 0) {
				if (Channeln >= 8) {
					tagintchannel = 23 + ((Channeln - 8) / 2);
				} else {
					tagintchannel = 10 + (Channeln / 2);
				}
			} else {
				tagintchannel = 149 + ((Channeln - 1) / 2);
			}
		} else if (Channelm == 1) {
			// Unit 1 adds the channel directly, so channel 3 gives 160. Every other unit uses base
			// 378, so unit 2, channel 13 gives 391.
			tagintchannel = 157 + Channeln;
		} else {
			tagintchannel = 378 + Channeln;
		}
		tagintbinding.setValue(Integer.toString(tagintchannel));
	}
}
