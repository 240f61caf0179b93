/*
 * Configures one TAUJ input period count detection channel for the RH850 C1M code generator, on
 * top of the shared input period detection base. Its overrides are callbacks that shape options,
 * pins, clock requirements, C templates and tags from two channel levels: Level0 is the unit and
 * Level1 is the channel, so unit 2 channel 3 gives the id "TAUJ23". Many decisions test substrings
 * of that id, so getId must keep its "TAUJ"+unit+channel form. Options are masked or renamed,
 * TAUJTTINselection items each get a TaujSignalInputCalculater, and the option source setup then
 * masks sample frequency items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.AbstractInputPeriodCountDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.ui.C1MTAUJInputPerCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUJInputPeriodCountDetection extends AbstractInputPeriodCountDetection {

	/**
	 * Item ids hidden in the SampleFrequency option by maskItems; ids absent from that option are
	 * skipped.
	 */
	private String[] maskItems = {"scs32", "scs64", "scs128"};
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUJInputPerCCompositeSource(this);
	}
	
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.tauj";
	}

	@Override
	public String getId() {

		// Concatenates the two channel levels with no separator, so unit 3 channel 2 gives
		// "TAUJ32"; getName returns the same text.
		return "TAUJ" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {

		return "TAUJ" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {

		return "TAUJ";
	}

	@Override
	protected void initializeOption(Option option) {

		String unitNo = this.getChannel(ChannelLevel.Level0);

		// The "#n" placeholder in the taujout item name becomes "1" only for unit "2" and "0" for
		// every other unit, e.g. unit 3 gives "0"; the rest of the name is kept.
		if (isOptionOrDirectory(option)) {
			String taujinput = option.getItem("taujout").getName();
			if ("2".equals(unitNo)) {
				option.getItem("taujout").setName(
						taujinput.replace("#n", "1"));
			} else {
				option.getItem("taujout").setName(
						taujinput.replace("#n", "0"));
			}
		}
		// Runs for every option, not just TAUJTTINselection.
		this.initializeOptionTAUJ(option);
	}

	private void initializeOptionTAUJ(Option option) {

		// Replaceinput and Taudselection are always hidden for TAUJ.
		if ("Replaceinput".equals(option.getId())) {
			option.setMasked(true);
		}

		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
		}
		
		// Each of the three items gets its own calculator instance, which picks its text by item
		// id.
		if ("TAUJTTINselection".equals(option.getId())) {
			option.getItem("taujout").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujport").setValueCalculator(
					new TaujSignalInputCalculater());
		}
		
		// The whole TAUJTTINselection option is hidden unless the id holds TAUJ22, TAUJ23, TAUJ32
		// or TAUJ33; for TAUJ22 and TAUJ23 only its taujrtc item is hidden, leaving taujout and
		// taujport visible.
		if (isOptionOrDirectoryTAUJ() && isOptionOrDirectory(option)) {
			option.setMasked(true);
		}

		if ((getId().contains("TAUJ22") || getId().contains("TAUJ23")) && isOptionOrDirectory(option)) {
			option.getItem("taujrtc").setMasked(true);
		}
		
		String optionName = option.getName();
		// Applies to every option: any "TAUD" in its name becomes "TAUJ".
		option.setName(optionName.replace("TAUD", "TAUJ"));
		
	}

	private boolean isOptionOrDirectoryTAUJ() {
		String tauname = getId();

		// Substring checks on getId, e.g. unit 3 channel 2 gives "TAUJ32" and returns false.
		if (tauname.contains("TAUJ32") || tauname.contains("TAUJ33")
				|| tauname.contains("TAUJ22") || tauname.contains("TAUJ23")) {
			return false;
		}

		return true;
	}

	private static boolean isOptionOrDirectory(Option option) {
		// True only for the TAUJTTINselection option whose taujout item reports the id taujout.
		if ("TAUJTTINselection".equals(option.getId())
				&& "taujout".equals(option.getItem("taujout").getId())) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {

		String tauname = getId();

		// Matched case-insensitively; outside the TAUJ22, TAUJ23, TAUJ32 and TAUJ33 ids this pin
		// binding is always active, and for those four it depends on taujport being chosen in
		// TAUJTTINselection. Other bindings keep their condition.
		if ("pinTAUJ0I0".equalsIgnoreCase(binding.getId())) {
			if (!tauname.contains("TAUJ32") && !tauname.contains("TAUJ33")
					&& !tauname.contains("TAUJ22")
					&& !tauname.contains("TAUJ23")) {
				binding.setCondition(new TrueCondition());
			} else {
				binding.setCondition(new SelectionCondition(
						"TAUJTTINselection", "taujport"));
			}
		}

		super.initializePin(pinSource, binding);
	}



	@Override
	protected void initializeInputBinding(final AllocatableDependenceSource dependenceSource,
			final RequirementBinding binding) {

		// Adds at most one requirement: CKtaujinput for units 2 and 3, CountingCKSCLKIPERI1 for
		// units 0 and 1; any other binding id or unit adds nothing here.
		if (("2".equals(this.getChannel(ChannelLevel.Level0)) ||
			 "3".equals(this.getChannel(ChannelLevel.Level0))) &&
			 "CKtaujinput".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		} 
		if (("0".equals(this.getChannel(ChannelLevel.Level0)) ||
			 "1".equals(this.getChannel(ChannelLevel.Level0))) &&
			 "CountingCKSCLKIPERI1".equals(binding.getId())) {
			dependenceSource.addRequirement(binding);
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		
		// Three templates are registered, header, body and user code, each from the plugin's
		// RH850C1M resources.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/tauj.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/tauj.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/tauj_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeTagSource(final AllocatableTagSource tagSource) {

		//tauj tag interrupt
		TagBinding tagBinding = tagSource
				.getTag("taujtagint");

		// Integer.parseInt throws NumberFormatException if either level is not a decimal number.
		int channelm = Integer.parseInt(this
				.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(this
				.getChannel(ChannelLevel.Level1));
		int tagintchannel = 0;
		// Unit 0 maps to 90 plus the channel and unit 1 to 94 plus the channel, e.g. unit 1
		// channel 2 gives 96; any other unit leaves the value 0.
		if (channelm == 0) {
			tagintchannel = 90 + channeln;
		} else if (channelm == 1) {
			tagintchannel = 94 + channeln;
		}
		tagBinding.setValue(Integer.toString(tagintchannel));

	}
	
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {	
		// Masking runs after the base setup, on whatever options the source then holds.
		super.initializeOptionSource(optionSource);
		maskItems(optionSource);
	}
	
	private void maskItems(AllocatableOptionSource optionSource) {
		Option sourOption = optionSource.getAnyOption("SampleFrequency");
		// Without a SampleFrequency option nothing is masked.
		if (sourOption == null) return;
		for (String maskItemId : maskItems) {
			Item addedSourItem = sourOption
					.getAnyItem(maskItemId);
			if (addedSourItem == null)
				continue;
			addedSourItem
					.setMasked(true);
		}
		
	}
}
