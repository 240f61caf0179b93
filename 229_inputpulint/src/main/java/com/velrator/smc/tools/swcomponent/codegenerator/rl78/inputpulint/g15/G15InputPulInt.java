/*
 * Sets up one allocated TAU unit/channel pair: it supplies its IDs, its settings composite, its
 * pin bindings, its option masking and the three G15 C templates to generate. Level1 channel "1"
 * is the special case throughout. That channel keeps the input source option and gets a renamed
 * noise filter label. Every other channel gets a TrueCondition on its "TImn" pin binding and has
 * the input source masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15.ui.G15InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G15InputPulInt extends AbstractInputPulInt {

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g15";
	}

	/**
	 * The ID and the name are built the same way, unit then channel. For example, unit "0" and
	 * channel "2" give "TAU02".
	 */
	public String getId() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAU" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.g15";
	}

	protected ICompositeSource initializeComposite() {
		return new G15InputPulIntCompositeSource(this);
	}

	/**
	 * Every binding is added, and only its condition may change. For channels other than "1", the
	 * binding with ID "TImn" is given a TrueCondition; channel "1" leaves all bindings as they
	 * came.
	 */
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channel = getChannel(ChannelLevel.Level1);
		if (!"1".equals(channel)) {
			if (binding.getId().equals("TImn")) {
				binding.setCondition(new TrueCondition());
			}
		}
		pinSource.addBinding(binding);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base class codes are added first, then the header, body and user templates in that
		// order.
		super.initializeCode(codeSource);

		ICode code = new G15TAUConfigurationCHeadCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau.h"));
		codeSource.addCode(code);

		code = new G15TAUConfigurationCBodyCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPulIntUtility.getBundle().getEntry(
				"resource/template/RL78G15/tau_user.c"));
		codeSource.addCode(code);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channel = getChannel(ChannelLevel.Level1);
		// CK2 and CK3 stay selectable only for channels "1" and "3"; channel "2", for example, has
		// both masked. A null "OperationClock" option would throw here.
		if (!channel.equals("1") && !channel.equals("3")) {
			optionSource.getOption("OperationClock").getItem("CK2")
					.setMasked(true);
			optionSource.getOption("OperationClock").getItem("CK3")
					.setMasked(true);
		}
		// Both helpers run after the base class has filled the option source and after the clock
		// masking.
		maskInputSource(optionSource);
		modifyEnableNoise(optionSource);
	}

	private void maskInputSource(AllocatableOptionSource optionSource) {
		Option optInputSource = optionSource.getAnyOption("InputSrc");

		String channel = getChannel(ChannelLevel.Level1);
		// Only channel "1" keeps the input source selectable.
		if (!"1".equals(channel)) {
			optInputSource.setMasked(true);
		}
	}

	private void modifyEnableNoise(AllocatableOptionSource optionSource) {
		String unit = getChannel(ChannelLevel.Level0);
		String channel = getChannel(ChannelLevel.Level1);

		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		// Without a noise filter option, the label is left unchanged.
		if (optEnableNoise == null) {
			return;
		}

		if ("1".equals(channel)) {
			String name = optEnableNoise.getName();
			// Appends "/RxD0" to the pin name inside the label. For example, unit "0" turns "TI01"
			// into "TI01/RxD0". A label that lacks that text is left unchanged.
			optEnableNoise.setName(name.replace("TI" + unit + channel, "TI"
					+ unit + channel + "/RxD0"));
		}
	}

}
