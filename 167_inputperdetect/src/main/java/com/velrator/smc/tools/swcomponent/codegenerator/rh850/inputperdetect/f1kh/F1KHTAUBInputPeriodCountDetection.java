/*
 * Configures one TAUB channel for F1KH input period count detection on top of the shared ip1 base.
 * The Level0 and Level1 channel values drive everything: they form the id and name, and they
 * select the paired channel written into pin function ids and into the "Replaceinput" option name.
 * The class also supplies the binding id, the settings composite source and three code templates.
 * Level1 must parse as an integer, since both pin setup and option setup call Integer.parseInt on
 * it.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUBInputPeriodCountDetection extends AbstractInputPeriodCountDetection {
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHInputPeriodCountCompositeSource(this);
	}


	protected String getBindingId() {
		return F1KHInputPeriodCountDetectionConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// Unit and channel are appended as strings, so unit 0 channel 12 gives "TAUB012"; getName
		// builds the same value.
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {
		return "TAUB";
	}

	/**
	 * Registers the header, body and user source templates in that order, each bound to this
	 * allocatable.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// build code for H code.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
		codeSource.addCode(code);

		// build code for c code.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/taub.c"));
		codeSource.addCode(code);

		// build code for user c code.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputPeriodCountDetectionPlugin
				.getEntry("resource/template/RH850F1KH/taub_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);
		// Level1 is parsed before the binding id is checked, so a non-numeric channel throws
		// NumberFormatException for every pin binding, not only for pinTAUB0I1.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		
		if ("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {
			// The paired channel is the other member of the even/odd pair: channel 4 puts 5 into
			// #x and channel 7 puts 6, while #y always gets the unit.
			if (Integer.parseInt(channelNo1)%2 == 0) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
			}
			else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
			}			
		}
		// Delegates after the substitution so the base class sees the resolved function id.
		super.initializePin(pinSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);
		String channelm = getChannel(ChannelLevel.Level1);
		Option option=optionSource.getOption("Replaceinput");	
		// Without a "Replaceinput" option there is nothing to rename.
		if (option == null)	return;
		// #p becomes this channel and #q its pair partner, so channel 3 gives #p=3 and #q=2.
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
}
