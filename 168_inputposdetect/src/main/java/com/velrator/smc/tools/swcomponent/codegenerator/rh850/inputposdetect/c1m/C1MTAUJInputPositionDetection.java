/*
 * Configures one TAUJ timer channel for RH850 C1M input position detection. The unit number
 * (Level0 channel) and the channel number (Level1) set the id. They also decide which options and
 * items are masked or relabelled, which clock requirement is bound, and the interrupt tag values.
 * initializeOption rewrites the taujout label, then installs TaujSignalInputCalculater on the
 * TAUJTTINselection items and masks by unit and channel. Code setup adds header, body and user
 * templates. Option source setup masks the higher sample frequency items after the parent class
 * has built its options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.c1m.ui.C1MTAUJInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUJInputPositionDetection extends AbstractInputPositionDetection {

	/**
	 * Item ids that maskItems masks in the SampleFrequency option; ids absent from that option are
	 * skipped.
	 */
	private String[] maskItems = { "scs32", "scs64", "scs128" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUJInputPDCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850."
				+ "inputpositiondetection." + "c1m.tauj";
	}

	@Override
	public String getId() {

		// Unit comes first, then channel, so unit 2 channel 3 gives "TAUJ23"; the masking checks
		// below match on this string.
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

		// Fills the "#n" placeholder of the taujout label: unit 2 gives 1 and any other unit gives
		// 0, which matches the text TaujSignalInputCalculater shows for units 2 and 3.
		if (isOptionOrDirectory(option)) {
			String taujinput = option.getItem("taujout").getName();
			if ("2".equals(unitNo)) {
				option.getItem("taujout").setName(taujinput.replace("#n", "1"));

			} else {
				option.getItem("taujout").setName(taujinput.replace("#n", "0"));
			}

		}

		initializeOptionTAUJ(option);

	}

	/**
	 * Each check here stands alone on the option id and this channel's id; every option, masked or
	 * not, is renamed from TAUD to TAUJ at the end.
	 */
	private void initializeOptionTAUJ(Option option) {
		if ("Replaceinput".equals(option.getId()))
			option.setMasked(true);

		if ("Taudselection".equals(option.getId())) {
			option.setMasked(true);
		}
		if ("TAUJTTINselection".equals(option.getId())) {
			// All three items of the input selection share one calculator type, which chooses its
			// text by item id.
			option.getItem("taujout").setValueCalculator(
					new TaujSignalInputCalculater());
			option.getItem("taujrtc").setValueCalculator(
					new TaujSignalInputCalculater());

			option.getItem("taujport").setValueCalculator(
					new TaujSignalInputCalculater());
		}
		// The whole input selection option is hidden except on TAUJ22, TAUJ23, TAUJ32 and TAUJ33;
		// of those four, 22 and 23 still hide the RTC item below.
		if (isOptionOrDirectoryTAUJ() && isOptionOrDirectory(option)) {
			option.setMasked(true);
		}
		if ((this.getId().contains("TAUJ22") || this.getId()
				.contains("TAUJ23")) && isOptionOrDirectory(option)) {
			option.getItem("taujrtc").setMasked(true);
		}

		String optionName = option.getName();
		option.setName(optionName.replace("TAUD", "TAUJ"));
	}

	/**
	 * True when the id contains none of TAUJ32, TAUJ33, TAUJ22 or TAUJ23; contains matches
	 * substrings anywhere in the id.
	 */
	private boolean isOptionOrDirectoryTAUJ() {
		boolean flag = false;
		String tauname = this.getId();
		if (tauname.contains("TAUJ32") || tauname.contains("TAUJ33")
				|| tauname.contains("TAUJ22") || tauname.contains("TAUJ23"))
			flag = false;
		else
			flag = true;
		return flag;
	}

	private static boolean isOptionOrDirectory(Option option) {
		boolean flag = false;
		// The && stops before getItem when the id differs, so the item is looked up only on
		// TAUJTTINselection options.
		if ("TAUJTTINselection".equals(option.getId())
				&& "taujout".equals(option.getItem("taujout").getId()))

			flag = true;
		return flag;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Three templates are registered in order: header, body, then user code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850C1M/tauj.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850C1M/tauj.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPositionDetectionPlugin
				.getEntry("resource/template/RH850C1M/tauj_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {

		// Units 2 and 3 take only the CKtaujinput requirement, and units 0 and 1 take only
		// CountingCKSCLKIPERI1; any other binding, or a unit outside 0 to 3, adds nothing.
		if ((("2".equals(this.getChannel(ChannelLevel.Level0)) || "3"
				.equals(this.getChannel(ChannelLevel.Level0)))
				& "CKtaujinput".equals(binding.getId())))
			dependenceSource.addRequirement(binding);
		else if (("0".equals(this.getChannel(ChannelLevel.Level0)) || "1"
				.equals(this.getChannel(ChannelLevel.Level0)))
				& "CountingCKSCLKIPERI1".equals(binding.getId()))
			dependenceSource.addRequirement(binding);

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {

		TagBinding tagBinding = tagSource.getTag("taujtagint");

		// parseInt throws NumberFormatException if a channel is not numeric. Example: unit 2,
		// channel 1 gives 90 + 8 + 1 = 99, which is written to both tags.
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		int channeln = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		int tagintchannel = 90 + channelm * 4 + channeln;
		tagBinding.setValue(Integer.toString(tagintchannel));

		TagBinding intTagBinding = tagSource.getTag("taujtagintnum");
		intTagBinding.setValue(Integer.toString(tagintchannel));

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The parent must build the options first, because maskItems returns with no change when
		// SampleFrequency is not found.
		super.initializeOptionSource(optionSource);

		maskItems(optionSource);
	}

	private void maskItems(AllocatableOptionSource optionSource) {

		Option sourOption = optionSource.getAnyOption("SampleFrequency");
		if (sourOption == null) {
			return;
		}

		for (String maskItemId : maskItems) {
			Item addedSourItem = sourOption.getAnyItem(maskItemId);
			if (addedSourItem != null) {
				addedSourItem.setMasked(true);
			}
		}
	}
}
