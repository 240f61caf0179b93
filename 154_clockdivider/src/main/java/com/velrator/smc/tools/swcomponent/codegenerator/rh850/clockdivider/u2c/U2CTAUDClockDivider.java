/*
 * Configures one TAUD channel of the U2C clock divider for code generation; it is identified by
 * its Level0 unit number and Level1 channel number. The hooks inherited from AbstractClockDivider
 * supply its UI composite, code templates, pin bindings, options, tags and problem checker. Option
 * setup first unmasks a shared set of options and items, then masks again those the unit does not
 * support, and fills placeholders in item names with paired channel and unit numbers. Pin function
 * ids and the "taudtagint" tag value are likewise computed from the unit and channel numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.u2c.ui.U2CClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2CTAUDClockDivider extends AbstractClockDivider {

	protected Option opInputSignal;

	/**
	 * Assigned the "taudinputsel" option during initializeOptionSource, where it is renamed and
	 * gets selection conditions on its items.
	 */
	protected Option opInputSource;

	/**
	 * Names of options that modifyOptions unmasks; names not found in the option source are
	 * skipped.
	 */
	private String[] unMaskedOptions = { "inputSignal", "interruptNumber" };

	private String[] maskedOptions = { "Replaceinput" };

	/**
	 * Items of the "inputSignal" option that are always masked for this component, whatever the
	 * unit.
	 */
	private String[] maskedInputTypeItems = { "selByATU", "selByFCMP" };

	/**
	 * Items of "taudinputsel" that are unmasked for every unit, before the unit-specific masking
	 * in initializeOptionSource hides some of them again.
	 */
	private String[] unMaskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0",
			"TAUD1ch0","TSG30ch1","PortRSENT0RX" };

	/**
	 * Runs before the unit-specific masking. If it ran afterwards, its unmasking would undo those
	 * masks.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {
		for (String maskedOption : unMaskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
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
		Option optTarget;
		optTarget = optionSource.getAnyOption("taudinputsel");

		// Without a "taudinputsel" option there are no items to unmask, so the method stops after
		// the option-level changes.
		if (optTarget == null) {
			return;
		}
		for (String maskedItem : unMaskedItems) {
			Item item = optTarget.getAnyItem(maskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}
	}

	/**
	 * Looks up the named option again for each item name; item names the option does not contain
	 * are ignored.
	 */
	private void maskItems(AllocatableOptionSource optionSource, String[] items,
			String optionName) {
		for (String maskedItem : items) {
			Item item = optionSource.getAnyOption(optionName).getItem(
					maskedItem);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CClockDividerCompositeSource(this);
	}

	protected String getBindingId() {
		return U2CClockDividerConstants.BINDINGID;
	}

	/**
	 * return the id of the object
	 *
	 */
	@Override
	public String getId() {
		// Joins the unit and channel with no separator, so unit 1, channel 3 gives "TAUD13".
		// getName builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * return the name of the allocatable
	 *
	 */
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	/**
	 * return the type of the allocatable
	 *
	 */
	public String getType() {
		return "TAUD";
	}

	/**
	 * Registers three generated outputs in this order: a header, a body source and a user source,
	 * each loaded from the plugin's RH850U2C template files.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ClockDividerPlugin
				.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2";
	}

	/**
	 * initialize the pin allocation information
	 *
	 * @param pinSource
	 */
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		// Both numbers are parsed before the binding id is checked, so a non-numeric unit or
		// channel throws for every binding.
		int unitNo;
		unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		// Paired-channel candidates: the even channel uses the next channel and the odd channel
		// uses the previous one.
		int channelNOintm = (channelNOint + 1);
		int channelNOintn = (channelNOint - 1);

		if (binding.getId().contains("pinsleTAUD")) {
			// On unit 2 the TAUD1 input pin bindings are left out entirely. Every other
			// "pinsleTAUD" binding is added on every unit, after its placeholders are replaced.
			if (unitNo == 2) {
				if ((binding.getId().equals("pinsleTAUD1I0"))
						|| (binding.getId().equals("pinsleTAUD1I1"))) {
					// Do nothing
				} else {
					// Unit 2, channel 5 turns "#x" into "4" and "#y" into "3"; unit 0, channel 4
					// gives "#x" = "5" and "#y" = "1".
					if ((channelNOint % 2) == 0) {
						binding.setFunctionId(binding.getFunctionId().replace(
								"#x", Integer.toString(channelNOintm)));
					} else {
						binding.setFunctionId(binding.getFunctionId().replace(
								"#x", Integer.toString(channelNOintn)));
					}

					if ((unitNo % 2) == 0) {
						binding.setFunctionId(binding.getFunctionId().replace(
								"#y", Integer.toString((unitNo + 1))));
					} else {
						binding.setFunctionId(binding.getFunctionId().replace(
								"#y", Integer.toString((unitNo - 1))));
					}
					pinSource.addBinding(binding);
				}
			} else {
				if ((channelNOint % 2) == 0) {
					binding.setFunctionId(binding.getFunctionId().replace("#x",
							Integer.toString(channelNOintm)));
				} else {
					binding.setFunctionId(binding.getFunctionId().replace("#x",
							Integer.toString(channelNOintn)));
				}

				if ((unitNo % 2) == 0) {
					binding.setFunctionId(binding.getFunctionId().replace("#y",
							Integer.toString(unitNo + 1)));
				} else {
					binding.setFunctionId(binding.getFunctionId().replace("#y",
							Integer.toString(unitNo - 1)));
				}
				pinSource.addBinding(binding);
			}
		}
		// Output bindings are added unchanged. A binding that matches neither pattern is never
		// added to pinSource.
		if (binding.getId().contains("pinTAUD0O0")) {

			pinSource.addBinding(binding);
		}
	}

	/**
	 * initialize the options
	 *
	 * @param optionSource
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs first so that the options and items masked or renamed below
		// already exist.
		super.initializeOptionSource(optionSource);
		modifyOptions(optionSource);
		maskItems(optionSource, maskedInputTypeItems, "inputSignal");
		String channelNo = this.getChannel(ChannelLevel.Level1);
		String unitNo = this.getChannel(ChannelLevel.Level0);
		// Each unit masks the input choices it does not offer. These calls do not check for null,
		// so every named option and item must exist for that unit.
		if ("0".equals(unitNo)) {
			optionSource.getOption("inputSignal").getItem("selByPort")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("PortTAUD")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD0ch1")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD0ch0")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD1ch0")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TSG30ch1")
					.setMasked(true);
		} else if ("1".equals(unitNo)) {
			optionSource.getOption("inputSignal").getItem("selByPort")
					.setMasked(true);
			optionSource.getOption("inputSignal").getItem("selByRSENT")
					.setMasked(true);			
			optionSource.getOption("taudinputsel").getItem("PortTAUD")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD0ch1")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD0ch0")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD1ch0")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TSG30ch1")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("PortRSENT0RX").setMasked(true);
		} else if ("2".equals(unitNo)) {
			optionSource.getOption("inputSignal").getItem("selByRSENT")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD1I0sel")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("TAUD1I1sel")
					.setMasked(true);
			optionSource.getOption("taudinputsel").getItem("PortRSENT0RX")
					.setMasked(true);
			// On unit 2, channels 12 to 15 also lose the "TSG30ch1" choice.
			if (channelNo.equals("12") || channelNo.equals("13") || channelNo.equals("14") || channelNo.equals("15")) {
				optionSource.getOption("taudinputsel").getItem("TSG30ch1").setMasked(true);
			}
		}

		Option taudPic = optionSource.getOption("taudinputsel");

		Item taudone = taudPic.getItem("TAUD0I1sel");

		Item taudtwo = taudPic.getItem("TAUD1I0sel");

		Item taudthree = taudPic.getItem("TAUD1I1sel");

		// Name placeholders are filled once, so this method relies on the item names still holding
		// "#m" and "#n" when it runs.
		int channelNOint = Integer.parseInt(channelNo);

		int channelNOintm = (channelNOint + 1);

		int channelNOintn = (channelNOint - 1);

		// "#m" becomes the paired channel: channel 6 gives "7" and channel 3 gives "2". Unit 2
		// leaves the TAUD1I1sel name as it is, because that item is masked there.
		if ((channelNOint % 2) == 0) {
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintm)));
			if(!"2".equals(unitNo)){
				taudthree.setName(taudthree.getName().replace("#m",
						Integer.toString(channelNOintm)));
			}
		} else {
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintn)));
			if(!"2".equals(unitNo)){
				taudthree.setName(taudthree.getName().replace("#m",
						Integer.toString(channelNOintn)));
			}
		}

		// Units 0 and 1 name the other unit in "#n" and keep their own channel in TAUD1I0sel's
		// "#m". Unit 2 fills neither placeholder.
		if ("0".equals(unitNo)) {
			taudtwo.setName(taudtwo.getName().replace("#n", "1"));

			taudtwo.setName(taudtwo.getName().replace("#m", channelNo));
			taudthree.setName(taudthree.getName().replace("#n", "1"));
		}
		if ("1".equals(unitNo)) {
			taudtwo.setName(taudtwo.getName().replace("#n", "0"));

			taudtwo.setName(taudtwo.getName().replace("#m", channelNo));
			taudthree.setName(taudthree.getName().replace("#n", "0"));
		}
		// Where is the unit number 0 channel number even then set RSENT0RX
		// If channel number odd INTRSENT0RI
		if ("0".equals(unitNo)) {
			// Integer division maps the pair of channels onto one number: channel 4 gives "#m" =
			// "2" with the port text, and channel 5 also gives "2" but with the interrupt text.
			if ((channelNOint % 2) == 0) {
				taudPic.getAnyItem("PortRSENT0RX").setName(
						Messages.itemPortRSENT0RX.replace("#m",
								Integer.toString(channelNOint / 2)));
			} else {
				taudPic.getAnyItem("PortRSENT0RX").setName(
						Messages.itemINTRSENT0RI.replace("#m",
								Integer.toString(channelNOint / 2)));
			}
		}

		// Add Selection Condition: Select input signal == Timer Input External
		// Signal (TAUD)

		SelectionCondition taudtin = new SelectionCondition("inputSignal",
				"selbyTAUDTIN");

		// The same condition, on inputSignal having "selbyTAUDTIN" selected, is attached to all
		// four TAUD input-pin items.
		opInputSource = optionSource.getOption("taudinputsel");
		opInputSource.setName(Messages.textlblInputSource);
		opInputSource.getAnyItem("TAUD0I0sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD0I1sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD1I0sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD1I1sel").setCondition(taudtin);

	}

	/**
	 * initialize the tag allocation information
	 *
	 * @param tagSource
	 */
	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// For unit 0, even channels below 8 give 10 + ch/2 (ch 4 → 12), even channels from 8 give
		// 23 + (ch - 8)/2 (ch 10 → 24), and odd channels give 149 + (ch - 1)/2 (ch 3 → 150). Unit
		// 1 gives 157 + ch (ch 4 → 161), and any other unit gives 378 + ch (ch 4 → 382).
		if ("taudtagint".equals(binding.getId())) {
			int channelNo0 = Integer
					.parseInt(this.getChannel(ChannelLevel.Level0));
			int channelNo1 = Integer
					.parseInt(this.getChannel(ChannelLevel.Level1));
			int channelNo1int = channelNo1;
			int tagintchannel;

			if (channelNo0 == 0) {
				if (channelNo1int % 2 == 0) {
					if (channelNo1int >= 8) {
						tagintchannel = 23 + ((channelNo1int - 8) / 2);
					} else {
						tagintchannel = 10 + (channelNo1int / 2);
					}

				}

				else {
					tagintchannel = 149 + ((channelNo1int - 1) / 2);

				}
			}

			else if (channelNo0 == 1) {
				tagintchannel = 157 + channelNo1int;

			} else {
				tagintchannel = 378 + channelNo1int;

			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		// Passes the raw Level1 channel string through unparsed.
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(this.getChannel(ChannelLevel.Level1));
		}
		// Called for every binding, after any value set above, including bindings neither branch
		// recognized.
		super.initializeTag(tagSource, binding);		
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// Problem checking is handed to a U2CTAUDProblemChecker that is built around this
		// allocatable.
		return new U2CTAUDProblemChecker(this);
	}

}
