/*
 * Configures one TAUD channel for input signal width measurement on the C1M device. It names the
 * component from its unit (Level0) and channel (Level1), attaches three C code templates, and
 * rewrites option, item and pin function names by filling placeholders with the paired unit and
 * channel. Channels pair as even/odd neighbours, so 4 goes with 5. Units pair 0 with 1 and 2 with
 * 3, and initializePin computes the same pairing separately from initializeOptionSource. It also
 * sets tag values from unit and channel and masks options that TAUD does not use.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.InputSignalWidthMeasurementPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.c1m.ui.C1MTAUDInputSignalWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.ip2.AbstractInputSignalWidthMeasurement;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class C1MTAUDInputSignalWidthMeasurement extends
		AbstractInputSignalWidthMeasurement {

	/**
	 * Item ids hidden in the SampleFrequency option. This is a shared static array, so changing it
	 * affects every instance.
	 */
	protected static String[] maskSamplingClockFreqitem = {"scs128", "scs64", "scs32"};

	/**
	 * Masks each listed item that the option contains. Ids the option lacks are skipped rather
	 * than failing.
	 */
	protected void maskitem(Option option, String[] maskitem) {
		for (String id : maskitem) {
			Item item = option.getItem(id);
			if (item != null) {
				item.setMasked(true);
			}
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUDInputSignalWidthCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return C1MInputSignalWidthConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// Unit 1, channel 3 gives "TAUD13", and getName returns the same string.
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

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The header, body and user-code templates are added in this order, each loaded from this
		// bundle through the plugin's stored context.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputSignalWidthMeasurementPlugin
				.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base class runs first, and the masking and renaming below then apply on top of its
		// settings.
		super.initializeOptionSource(optionSource);
		Option option;
		optionSource.getOption("TAUJTTINselection").setMasked(true);
		option = optionSource.getOption("Replaceinput");
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");

		String channelm = getChannel(ChannelLevel.Level1);
		String channelLevel0 = getChannel(ChannelLevel.Level0);

        Option optSamplingClockFreq = optionSource.getOption("SampleFrequency");
        if(optSamplingClockFreq != null) {
            maskitem(optSamplingClockFreq, maskSamplingClockFreqitem);
        }

		// The channel text must be numeric or parseInt throws NumberFormatException. The partner
		// channel is the other member of the even/odd pair: channel 4 pairs with 5
		// (channelNOintm), and channel 5 pairs with 4 (channelNOintn).
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		String cbinputtext = option.getName();

		// option select CBinput
		if (channelNOint % 2 == 0) {
			option.setName(cbinputtext.replace("#n", channelm).replace("#m",
					Integer.toString(channelNOintm)));
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintm)));
			taudthree.setName(taudthree.getName().replace("#m",
					Integer.toString(channelNOintm)));
		} else {
			option.setName(cbinputtext.replace("#n",
					Integer.toString(channelNOintn)).replace("#m", channelm));
			taudone.setName(taudone.getName().replace("#m",
					Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m",
					Integer.toString(channelNOintn)));
		}
		option.setMasked(true);

		// option select CB input
		if ("0".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "1"));
			taudthree.setName(taudthree.getName().replace("#p", "1"));
		}
		if ("1".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "0"));
			taudthree.setName(taudthree.getName().replace("#p", "0"));
		}
		if ("2".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "3"));
			taudthree.setName(taudthree.getName().replace("#p", "3"));
		}
		if ("3".equals(channelLevel0)) {
			taudtwo.setName(taudtwo.getName().replace("#p", "2"));
			taudthree.setName(taudthree.getName().replace("#p", "2"));
		}

		// option selsect CBinput text channel
		if (Integer.parseInt(channelm) % 2 == 0) {
			option.setName(option.getName().replace("#p",
					String.valueOf(channelm)));
			option.setName(option.getName().replace("#q",
					String.valueOf(Integer.parseInt(channelm) + 1)));
		} else {
			option.setName(option.getName().replace("#p",
					String.valueOf(channelm)));
			option.setName(option.getName().replace("#q",
					String.valueOf(Integer.parseInt(channelm) - 1)));
		}
		// Noisefilter is masked, and the conditions on SampleFrequency and SampleNum are removed.
		// These lookups have no null check, so the three options must be present.
		optionSource.getAnyOption("Noisefilter").setMasked(true);
		optionSource.getAnyOption("SampleFrequency").setCondition(null);
		optionSource.getAnyOption("SampleNum").setCondition(null);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Only the two pinTAUD0I pins, matched case-insensitively, get #y replaced by the unit and
		// #x by the partner channel. For example, unit 0, channel 2 gives #y=0 and #x=3.
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId())
				|| "pinTAUD0I0".equalsIgnoreCase(binding.getId())) {
			if (Integer.parseInt(channelNo1) % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintn)));
			}
			super.initializePin(pinSource, binding);
		}

		// Pins whose id contains pinsleTAUD get #m set to the partner channel and #p set to the
		// paired unit, using the same mappings as the option names.
		if (binding.getId().contains("pinsleTAUD")) {
			if (channelNOint % 2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#m",
						Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m",
						Integer.toString(channelNOintn)));
			}

			if ("0".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#p", "1"));
			}
			if ("1".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#p", "0"));
			}
			if ("2".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#p", "3"));
			}
			if ("3".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId()
						.replace("#p", "2"));
			}

		}

		// Every binding, rewritten or not, is handed to the base class here.
		super.initializePin(pinSource, binding);

	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		TagBinding tagBinding = tagSource.getTag("taudtagint");
		// The tag value is 98 + unit*16 + channel, the same formula as C1MTAUDTagNumberCalculator.
		// Unit 1, channel 3 gives 117.
		int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0)); // CHANNEL=m
		int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1)); // CHANNEL=n
			int tagintchannel = 0;
			tagintchannel = 98 + channelm * 16 + channeln;
			tagBinding.setValue(Integer.toString(tagintchannel));

		// Channelnused receives the channel number text as-is.
		TagBinding binding = tagSource.getTag("Channelnused");
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
	}
}
