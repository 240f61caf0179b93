/*
 * Configures one TAUD channel for F1KH input period count detection on the shared ip1 base.
 * Besides the id, name, binding id, composite source and three code templates, it supplies an F1KH
 * full deserializer. Like the TAUB variant, it derives an even/odd partner channel from Level1 to
 * fill placeholders in the "Replaceinput" option name and in the pinTAUD0I1 function id. Level1
 * must parse as an integer for both option and pin setup.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.f1kh.ui.F1KHInputPeriodCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputperdetect.ip1.AbstractInputPeriodCountDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUDInputPeriodCountDetection extends AbstractInputPeriodCountDetection {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHInputPeriodCountCompositeSource(this);
	}

	/**
	 * Supplies the F1KH deserializer, which adds nothing to its abstract parent.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
		return new F1KHAllocatableFullDeserializer(this);
	}
	protected String getBindingId() {
		return F1KHInputPeriodCountDetectionConstants.TAUDBINDINGID;

	}
	@Override
	public String getId() {
		// Concatenates the unit and channel strings, so unit 0 channel 5 gives "TAUD05"; getName
		// returns the same text.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);

	}

	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);

	}

	@Override
	public String getType() {
		return "TAUD";
	}

	/**
	 * Adds the header, body and user source templates to the code source, in that order.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// build code for H code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
		codeSource.addCode(code);

		// build code for c code.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/taud.c"));
		codeSource.addCode(code);

		// build code for user c code.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/taud_user.c"));
		codeSource.addCode(code);

	}
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option=optionSource.getOption("Replaceinput");
		// Channel 6 turns #p into 6 and #q into 7, while channel 1 turns #p into 1 and #q into 0.
		if (Integer.parseInt(channelm)%2 == 0) {
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)+1)));
		}
		else
			{
			option.setName(option.getName().replace("#p", channelm));
			option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm)-1)));
			}
	
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every pin binding, so a non-numeric channel throws even when the id
		// is not pinTAUD0I1.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId())) {
			// #x receives the pair partner, so channel 2 gives 3 and channel 5 gives 4, while #y
			// receives the unit number.
			if (Integer.parseInt(channelNo1)%2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}
			else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}			
		}
		// The function id is rewritten before delegation so the base pin setup works with concrete
		// numbers.
		super.initializePin(pinSource, binding);
	}
}
