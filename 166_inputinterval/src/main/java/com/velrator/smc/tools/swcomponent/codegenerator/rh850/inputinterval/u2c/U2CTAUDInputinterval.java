/*
 * Configures one TAUD channel of the U2C input interval component for code generation. Unit and
 * channel numbers are read from the Level0 and Level1 channel strings. initializeOptionSource
 * first lets the superclass build the options, then masks, unmasks and renames them;
 * modifyInputSource stores the input-signal and input-source options in fields for later use. Pin
 * bindings and option item names fill their placeholders with the partner channel of the even/odd
 * pair (4↔5) and the partner unit (0↔1, 2↔3). Tag values come from the option selections, and
 * conflicts are judged by U2CTAUDProblemChecker.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip2.TAUDIntervalvalueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.ui.U2CTAUDInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class U2CTAUDInputinterval extends AbstractInputinterval {
	/**
	 * Options made visible again by modifyOptions after the masked list has been applied.
	 */
	private String[] unMaskedOptions = new String[] {
			"inputSignal",
	};
	/**
	 * Options hidden for this channel type; names missing from the option source are skipped.
	 */
	private String[] maskedOptions = new String[] {
			"Replaceinput",
			"TAUJTTINselection",
	};
	/**
	 * Input-source items unmasked first; modifyInputSource masks some of them again for units
	 * other than 2 or for certain channels.
	 */
	private String[] unMaskedItems = new String[] {
			"PortTAUD",
			"TAUD0ch1",
			"TAUD0ch0",
			"TAUD1ch0",
			"TSG30ch1",
			"PortRSENT0RX",
	};

	/**
	 * Assigned in modifyInputSource, so they are null until initializeOptionSource has run.
	 */
	protected Option opInputSignal;
	protected Option opInputSource;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CTAUDInputintervalCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2c.taud";
	}

	@Override
	public String getId() {
		// Concatenates the unit and the channel without a separator, e.g. unit 1 and channel 3
		// give "TAUD13"; getName builds the same string.
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUD";
	}

	/**
	 * Registers header, configuration body and user-code templates in that order, each read from
	 * the plugin's RH850U2C template folder.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code;

		// head code
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(code);

		// configure code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(code);

		// user code source
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		// Both channel levels must be decimal strings, or Integer.parseInt throws
		// NumberFormatException.
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		final String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		final int channelNOintm = channelNOint + 1;
		final int channelNOintn = channelNOint - 1;

		/* Get binding TAUDinput pin */
		if (binding.getId().contains("pinsleTAUD")) {
			// Unit 2 gets no TAUD1 input pins: these bindings return before being added, matching
			// the TAUD1I0sel/TAUD1I1sel items that are masked for unit 2.
			if (unitNo == 2 && (binding.getId().equals("pinsleTAUD1I0") || binding.getId().equals("pinsleTAUD1I1"))) {
				return;
			}
			// "#x" becomes the partner channel of the even/odd pair, e.g. channel 4 gives 5 and
			// channel 7 gives 6.
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#x", Integer.toString(channelNOintn)));
			}

			// "#y" becomes the partner unit, e.g. unit 0 gives 1, unit 1 gives 0 and unit 2 gives
			// 3.
			if (unitNo % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y",
						Integer.toString((unitNo + 1))));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y",
						Integer.toString((unitNo - 1))));
			}

			// Only the input-select bindings and those containing "pinTAUD0O0" are added; every
			// other binding is dropped.
			pinSource.addBinding(binding);
		}

		if (binding.getId().contains("pinTAUD0O0")) {
			pinSource.addBinding(binding);
		}

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);

		// The interval value selection is formatted as at least four uppercase hex digits, e.g.
		// 1000 becomes "03E8"; values above 0xFFFF produce more digits.
		if (binding.getId().equals("TAUDCDRValue")) {
			IDynamicItem item = (IDynamicItem) options
					.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		// The superclass runs for every binding, including the two set above.
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Must run first, because every later step looks up options that the superclass creates.
		super.initializeOptionSource(optionSource);

		modifyOptions(optionSource);
	
		// initialize Interval value
		Option opintvalue = optionSource.getOption("IntervalValue");
		// The interval item starts at 0, and TAUDIntervalvalueCalculator supplies its computed
		// value.
		opintvalue.getAnyItem("IntervalValue").setDefaultValue((long) 0);
		opintvalue.getAnyItem("IntervalValue").setValueCalculator(
				new TAUDIntervalvalueCalculator());	
	
		// modify generate files
		Option opgenerates = optionSource.getOption("Generates");
		// The "#n" placeholder in these option labels is replaced only when the option exists.
		if (opgenerates != null) {
			opgenerates.setName(opgenerates.getName()
					.replace("#n", "TAUD"));
		}

		// modify interrupt enable
		Option opintenable = optionSource.getOption("IntEnable");
		if (opintenable != null) {
			opintenable.setName(opintenable.getName()
					.replace("#n", "TAUD"));
		}
		
		// Runs last, so it can re-mask input items that modifyOptions left visible.
		modifyInputSource(optionSource);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new U2CTAUDProblemChecker(this);
	}

	private void modifyOptions(AllocatableOptionSource optionSource) {
		Option option;

		// masked options
		for (String maskedOption : maskedOptions) {
			option = optionSource.getAnyOption(maskedOption);

			if (option != null) {
				option.setMasked(true);
			}
		}

		// unmasked options
		for (String unMaskedOption : unMaskedOptions) {
			option = optionSource.getAnyOption(unMaskedOption);

			if (option != null) {
				option.setMasked(false);
			}
		}

	}
	
	private void modifyInputSource(AllocatableOptionSource optionSource) {
		// Unlike modifyOptions, these lookups and the item calls below expect the options and
		// items to exist and do not check for null.
		opInputSignal = optionSource.getOption("inputSignal");
		opInputSignal.getItem("selByATU").setMasked(true);
		opInputSignal.getItem("selByFCMP").setMasked(true);
		opInputSource = optionSource.getOption("taudinputsel");
		opInputSource.setName(Messages.textlblInputSource);

		Item item;

		// unmasked inputsource items
		for (String unMaskedItem : unMaskedItems) {
			item = opInputSource.getAnyItem(unMaskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}

		// The four TAUD input-select items are offered only while inputSignal has the selbyTAUDTIN
		// item selected.
		SelectionCondition selCon = new SelectionCondition("inputSignal",
				"selbyTAUDTIN");
		opInputSource.getAnyItem("TAUD0I0sel").setCondition(selCon);
		opInputSource.getAnyItem("TAUD0I1sel").setCondition(selCon);
		opInputSource.getAnyItem("TAUD1I0sel").setCondition(selCon);
		opInputSource.getAnyItem("TAUD1I1sel").setCondition(selCon);

		final String channelNo = getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		final int channelNOintm = channelNOint + 1;
		final int channelNOintn = channelNOint - 1;

		/*
		 * init inputsource option-item name like TAUD0I0 TAUD0I1 TAUD1I0 TAUD1I1
		 */

		final String opitem1name = opInputSource.getItem("TAUD0I1sel")
				.getName();
		// The templates are read once before renaming; "#m" takes the own or partner channel and
		// "#n" the partner unit, e.g. unit 0, channel 3 gives TAUD0I1 #m=2, TAUD1I0 #m=3 #n=1,
		// TAUD1I1 #m=2 #n=1.
		final String opitem2name = opInputSource.getItem("TAUD1I0sel")
				.getName();
		final String opitem3name = opInputSource.getItem("TAUD1I1sel")
				.getName();

		if (unitNo % 2 == 0) {
			if (channelNOint % 2 == 0) {
				opInputSource.getItem("TAUD0I1sel").setName(
						opitem1name.replace("#m",
								Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n",
								Integer.toString((unitNo + 1))));
				opInputSource.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m",
								Integer.toString(channelNOintm)).replace("#n",
								Integer.toString((unitNo + 1))));
			} else {
				opInputSource.getItem("TAUD0I1sel").setName(
						opitem1name.replace("#m",
								Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n",
								Integer.toString((unitNo + 1))));
				opInputSource.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m",
								Integer.toString(channelNOintn)).replace("#n",
								Integer.toString((unitNo + 1))));
			}
		} else {
			if (channelNOint % 2 == 0) {
				opInputSource.getItem("TAUD0I1sel").setName(
						opitem1name.replace("#m",
								Integer.toString(channelNOintm)));
				opInputSource.getItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n",
								Integer.toString((unitNo - 1))));
				opInputSource.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m",
								Integer.toString(channelNOintm)).replace("#n",
								Integer.toString((unitNo - 1))));
			} else {
				opInputSource.getItem("TAUD0I1sel").setName(
						opitem1name.replace("#m",
								Integer.toString(channelNOintn)));
				opInputSource.getItem("TAUD1I0sel").setName(
						opitem2name.replace("#m", channelNo).replace("#n",
								Integer.toString((unitNo - 1))));
				opInputSource.getItem("TAUD1I1sel").setName(
						opitem3name.replace("#m",
								Integer.toString(channelNOintn)).replace("#n",
								Integer.toString((unitNo - 1))));

			}
		}

		// Unit 2 has no TAUD1 inputs; this matches the pin bindings skipped in initializePin.
		if (unitNo == 2) {
			opInputSource.getItem("TAUD1I0sel").setMasked(true);
			opInputSource.getItem("TAUD1I1sel").setMasked(true);
		}

		/* init mask items */
		if (unitNo == 2) {
			// TSG30ch1 stays selectable on unit 2 only for channels 0 to 11; the problem checker
			// likewise ignores TSG30ch1 conflicts for channels 12 to 15.
			if ("12".equals(channelNo) || "13".equals(channelNo)
					|| "14".equals(channelNo) || "15".equals(channelNo)) {
				opInputSource.getItem("TSG30ch1").setMasked(true);
			}
		} else {
			// On units other than 2, port selection and every port or timer source item unmasked
			// earlier are hidden again.
			opInputSignal.getItem("selByPort").setMasked(true);
			opInputSource.getItem("PortTAUD").setMasked(true);
			opInputSource.getItem("TAUD0ch1").setMasked(true);
			opInputSource.getItem("TAUD0ch0").setMasked(true);
			opInputSource.getItem("TAUD1ch0").setMasked(true);
			opInputSource.getItem("TSG30ch1").setMasked(true);
		}

		// The RSENT item label uses the port text for even channels and the interrupt text for odd
		// channels, with #m = unit*8 + channel/2 in integer division, e.g. unit 0, channel 5 gives
		// 2.
		if (Integer.parseInt(channelNo) % 2 == 0) {
			opInputSource.getItem("PortRSENT0RX").setName(
					Messages.itemPortRSENT0RX.replace("#m", Integer
							.toString((unitNo * 8 + Integer
							.parseInt(channelNo) / 2))));
		} else {
			opInputSource.getItem("PortRSENT0RX").setName(
					Messages.itemINTRSENT0RI.replace("#m", Integer
							.toString((unitNo * 8 + Integer
							.parseInt(channelNo) / 2))));
		}

		// RSENT input is offered only on unit 0; for other units the signal choice and the item
		// are masked.
		if (unitNo > 0) {
			opInputSignal.getItem("selByRSENT").setMasked(true);
			opInputSource.getItem("PortRSENT0RX").setMasked(true);
		} else {
			if (Integer.parseInt(channelNo) % 2 == 0) {
				opInputSource.getItem("PortRSENT0RX").setName(
						Messages.itemPortRSENT0RX.replace("#m", Integer
								.toString((unitNo * 8 + Integer
								.parseInt(channelNo) / 2))));
			} else {
				opInputSource.getItem("PortRSENT0RX").setName(
						Messages.itemINTRSENT0RI.replace("#m", Integer
								.toString((unitNo * 8 + Integer
								.parseInt(channelNo) / 2))));
			}
		}

	}

}
