/*
 * Configures one TAUD channel allocatable for external event counting, identified by its Level0
 * unit and Level1 channel. The framework hooks each build one part. initializeOptionSource masks
 * and unmasks options and items, fills the #m/#n placeholders in input-source item names, and
 * attaches conditions. initializePin fills #x/#y in pin function ids. initializeTag computes two
 * tag values, and initializeCode registers three templates. Both the pin and option logic pair
 * even and odd channels and units, mapping each to its neighbour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2b.U2BTAUDProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2c.ui.U2CExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class U2CTAUDExternaleventcount extends AbstractExternaleventcount {

	/**
	 * Options that modifyOptions sets unmasked.
	 */
	private String[] unMaskedOptions = { "inputSignal" };

	/**
	 * Items of the taudinputsel option that modifyOptions unmasks. initializeOptionSource later
	 * masks several of them again depending on the unit, so these must be unmasked first.
	 */
	private String[] unMaskedItems = { "PortTAUD", "TAUD0ch1", "TAUD0ch0", "TAUD1ch0", "TSG30ch1", "PortRSENT0RX" };
	/**
	 * Options that maskOptions sets masked.
	 */
	private String[] maskedOptions = { "Replaceinput" };

	/**
	 * Both fields are assigned in initializeOptionSource and keep the looked-up options for later
	 * use.
	 */
	protected Option opInputSignal;
	protected Option opInputSource;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CExternaleventcountCompositeSource(this);
	}

	/**
	 * Unmasks the listed options, then the listed items of taudinputsel, skipping any that are not
	 * found. If taudinputsel is absent, the item step is skipped entirely.
	 */
	private void modifyOptions(AllocatableOptionSource optionSource) {
		for (String unMaskeddOption : unMaskedOptions) {
			Option option = optionSource.getAnyOption(unMaskeddOption);
			if (option != null) {
				option.setMasked(false);
			}
		}

		Option optTarget = optionSource.getAnyOption("taudinputsel");
		if (optTarget == null)
			return;

		for (String unMaskedItem : unMaskedItems) {
			Item item = optTarget.getAnyItem(unMaskedItem);
			if (item != null) {
				item.setMasked(false);
			}
		}

	}

	// mask the options listed in maskedOptions
	private void maskOptions(AllocatableOptionSource optionSource) {
		for (String maskedOption : maskedOptions) {
			Option option = optionSource.getAnyOption(maskedOption);
			// A name with no matching option is skipped without error.
			if (option != null) {
				option.setMasked(true);
			}
		}
	}

	@Override
	protected String getBindingId() {
		return U2CExternaleventcountConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Unit and channel are joined without a separator. For example, unit 2 with channel 12
		// gives "TAUD212", and getName returns the same string.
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
		return new U2BTAUDProblemChecker(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Registers the head, body and user-code templates in that order. Each is loaded through
		// the plugin from the U2C template folder, and the single hCode variable is reused for all
		// three.
		ICode hCode = new ConfigurationCHeadCode(this);
		hCode.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850U2C/taud.h"));
		codeSource.addCode(hCode);

		hCode = new ConfigurationCBodyCode(this);
		hCode.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850U2C/taud.c"));
		codeSource.addCode(hCode);

		hCode = new ConfigurationCUserCode(this);
		hCode.setTempleate(ExternalEventCountPlugin.getEntry("resource/template/RH850U2C/taud_user.c"));
		codeSource.addCode(hCode);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Unit and channel are parsed before any binding is examined, so a non-numeric value
		// throws even for bindings that would be ignored.
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		String channelNo1 = getChannel(ChannelLevel.Level1);

		int channelNOint = Integer.parseInt(channelNo1);
		// These are the next and previous channel. Only one of them is used, chosen by the
		// channel's parity.
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// unit 2 gets no TAUD1 input pins
		if (unitNo == 2 && (binding.getId().equals("pinsleTAUD1I0") || binding.getId().equals("pinsleTAUD1I1"))) {
			return;
		} else if (binding.getId().contains("pinsleTAUD")) {
			// #x becomes the partner channel: even channel 6 gives 7, and odd channel 7 gives 6.
			// String.replace substitutes every occurrence.
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}

			// #y becomes the partner unit by the same parity rule: unit 0 gives 1, unit 1 gives 0,
			// and unit 2 gives 3.
			if (unitNo % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo + 1)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo - 1)));
			}
			pinSource.addBinding(binding);
		}
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		IAllocatableOptionSource options = this
				.getAdapter(IAllocatableOptionSource.class);
		// The IntervalValue selection is cast to IDynamicItem and formatted as at least four
		// uppercase hex digits. For example, 1000 becomes "03E8" and 70000 becomes "11170". A
		// selection of another type throws ClassCastException.
		if (binding.getId().equals("TAUDCDRValue")) {
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(regValue);
		}

		// Channelnused receives the raw Level1 channel string.
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		// The binding is added only after its value is set, and is then also handed to the
		// superclass implementation.
		tagSource.addBinding(binding);
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs first so the options looked up below exist. maskOptions,
		// modifyOptions and the per-unit masking then run in that order, so each later step
		// overrides an earlier one for the same option or item.
		super.initializeOptionSource(optionSource);
		maskOptions(optionSource);
		modifyOptions(optionSource);

		String channelNo = getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));

		// getOption and getAnyItem results are used without null checks. The inputSignal and
		// taudinputsel options, and every item named below, must therefore exist, or a
		// NullPointerException is thrown.
		opInputSignal = optionSource.getOption("inputSignal");
		opInputSignal.getAnyItem("selByATU").setMasked(true);
		opInputSignal.getAnyItem("selByFCMP").setMasked(true);

		// The Port selection stays available only for unit 2, and the RSENT selection only for
		// unit 0.
		if (unitNo != 2)
			opInputSignal.getAnyItem("selByPort").setMasked(true);

		if (unitNo != 0)
			opInputSignal.getAnyItem("selByRSENT").setMasked(true);

		opInputSource = optionSource.getOption("taudinputsel");
		opInputSource.setName(Messages.textlblInputSource);
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// The item names are read once, before any replacement, as templates holding #m and #n
		// placeholders.
		String opitem1name = opInputSource.getAnyItem("TAUD0I1sel").getName();
		String opitem2name = opInputSource.getAnyItem("TAUD1I0sel").getName();
		String opitem3name = opInputSource.getAnyItem("TAUD1I1sel").getName();

		// Even units fill #n with unit+1 and odd units with unit-1. For the TAUD0I1sel and
		// TAUD1I1sel items, #m is channel+1 for even channels and channel-1 for odd ones, while
		// TAUD1I0sel keeps the channel itself. For example, unit 1 with channel 4 names TAUD1I1sel
		// with #m=5 and #n=0.
		if (unitNo % 2 == 0) {
			// modify item name
			if (channelNOint % 2 == 0) {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getAnyItem("TAUD1I0sel")
						.setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo + 1)));
				
			} else {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getAnyItem("TAUD1I0sel")
						.setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo + 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo + 1)));
				
			}

			// unit 2 has no TAUD1 input selections
			if (unitNo == 2) {
				opInputSource.getAnyItem("TAUD1I0sel").setMasked(true);
				opInputSource.getAnyItem("TAUD1I1sel").setMasked(true);
			}
		} else {
			if (channelNOint % 2 == 0) {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));
				opInputSource.getAnyItem("TAUD1I0sel")
						.setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo - 1)));
			} else {
				opInputSource.getAnyItem("TAUD0I1sel")
						.setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));
				opInputSource.getAnyItem("TAUD1I0sel")
						.setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo - 1)));
				opInputSource.getAnyItem("TAUD1I1sel").setName(
						opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo - 1)));
			}
		}

		// condition
		SelectionCondition taudtin = new SelectionCondition("inputSignal", "selbyTAUDTIN");

		// Each of the four TAUD input items is made conditional on inputSignal having the
		// selbyTAUDTIN selection.
		opInputSource.getAnyItem("TAUD0I0sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD0I1sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD1I0sel").setCondition(taudtin);
		opInputSource.getAnyItem("TAUD1I1sel").setCondition(taudtin);

		// channel 12,13,14,15 disable "TSG30ch1" selection
		if (unitNo == 2) {
			opInputSource.getAnyItem("TAUD1I0sel").setMasked(true);
			opInputSource.getAnyItem("TAUD1I1sel").setMasked(true);
			// The raw channel string is compared, so only these exact spellings mask TSG30ch1.
			if ("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo)) {
				opInputSource.getAnyItem("TSG30ch1").setMasked(true);
			}
		} else {
			// mask the selections only available for unit 2
			opInputSource.getAnyItem("PortTAUD").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch1").setMasked(true);
			opInputSource.getAnyItem("TAUD0ch0").setMasked(true);
			opInputSource.getAnyItem("TAUD1ch0").setMasked(true);
			opInputSource.getAnyItem("TSG30ch1").setMasked(true);
		}

		// modify item PortRSENT0RX name
		if (unitNo == 0) {
			// Even channels use the port label and odd channels the interrupt label. Both fill #m
			// with channel/2 by integer division, so channels 6 and 7 both give 3.
			if (channelNOint % 2 == 0) {
				opInputSource.getAnyItem("PortRSENT0RX")
						.setName(Messages.itemPortRSENT0RX.replace("#m", Integer.toString(channelNOint / 2)));
			} else {
				opInputSource.getAnyItem("PortRSENT0RX")
						.setName(Messages.itemINTRSENT0RI.replace("#m", Integer.toString(channelNOint / 2)));
			}
		} else {
			// On units other than 0, the PortRSENT0RX item is masked.
			opInputSource.getAnyItem("PortRSENT0RX").setMasked(true);
		}
	}

	@Override
	protected String getSettingId() {
		// The setting id names the ip2 package, unlike the U2C-specific id returned by
		// getBindingId.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2";
	}

}
