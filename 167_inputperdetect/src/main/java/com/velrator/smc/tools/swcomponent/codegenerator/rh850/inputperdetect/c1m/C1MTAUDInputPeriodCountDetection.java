/*
 * Describes one TAUD channel of the C1M input period count detection component. It supplies the
 * settings composite, the deserializer, the binding id and the code templates, and adjusts
 * inherited options and pin bindings for its own unit (level 0) and channel (level 1). Option
 * setup and pin setup fill the same placeholders: "#m" becomes the paired neighbour channel and
 * "#p" becomes the paired unit. Several inherited options are masked, along with the
 * SampleFrequency items listed in maskItems.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.InputPeriodCountDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.c1m.ui.C1MTAUDInputPerCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip2.AbstractInputPeriodCountDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class C1MTAUDInputPeriodCountDetection extends AbstractInputPeriodCountDetection {

	// mask options
	private String[] maskItems = { "scs32", "scs64", "scs128" };

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MTAUDInputPerCCompositeSource(this);
	}

	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new C1MAllocatableFullDeserializer(this);
	}

	protected String getBindingId() {
		return C1MInputPeriodCountDetectionConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// The unit comes first, then the channel, so unit 1 channel 2 yields "TAUD12"; getName
		// returns the same string.
		return C1MInputPeriodCountDetectionConstants.DEFINE_TAUD + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return C1MInputPeriodCountDetectionConstants.DEFINE_TAUD + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return C1MInputPeriodCountDetectionConstants.DEFINE_TAUD;
	}

	/**
	 * Registers the header, body and user C templates in that order; a template path missing from
	 * the bundle makes getEntry return null.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850C1M/taud_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited options must be built first, because the lookups below use their results
		// without null checks.
		super.initializeOptionSource(optionSource);
		maskItems(optionSource);
		optionSource.getAnyOption("TAUJTTINselection").setMasked(true);// TAUJTTIN
		optionSource.getAnyOption("Replaceinput").setMasked(true);// replace input
		Option taudPic = optionSource.getOption("Taudselection");
		Item taudone = taudPic.getItem("taudone");
		Item taudtwo = taudPic.getItem("taudtwo");
		Item taudthree = taudPic.getItem("taudthree");

		// Both levels arrive as strings, so a non-numeric channel makes parseInt throw
		// NumberFormatException.
		String channelm = getChannel(ChannelLevel.Level1);
		String channelLevel0 = getChannel(ChannelLevel.Level0);
		int channelNOint = Integer.parseInt(channelm);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// Channels pair even with odd: channel 4 puts 5 in place of "#m", and channel 5 puts 4.
		if ((channelNOint % 2) == 0) {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
		} else {
			taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
			taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
		}

		// Units pair 0 with 1 and 2 with 3, so "#p" becomes the other unit of the pair; any other
		// unit value leaves "#p" in the names. Only taudthree receives both placeholders.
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

		optionSource.getAnyOption("Noisefilter").setMasked(true);// Noisefilter
		optionSource.getAnyOption("SampleNum").setCondition(null);
		optionSource.getAnyOption("SampleFrequency").setCondition(null);

	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		// Only bindings whose id contains "pinsleTAUD" are handled; all others skip
		// super.initializePin entirely.
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		if (binding.getId().contains("pinsleTAUD")) {
			// Uses the same channel and unit pairing as initializeOptionSource, applied to the
			// function id before the inherited pin setup sees it.
			if ((channelNOint % 2) == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
			}

			if ("0".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
			}
			if ("1".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
			}
			if ("2".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "3"));
			}
			if ("3".equals(channelNo0)) {
				binding.setFunctionId(binding.getFunctionId().replace("#p", "2"));
			}
			super.initializePin(pinSource, binding);
		}
	}

	/**
	 * Hides the listed SampleFrequency items; it returns quietly if the option is absent and skips
	 * any id the option does not contain.
	 */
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
