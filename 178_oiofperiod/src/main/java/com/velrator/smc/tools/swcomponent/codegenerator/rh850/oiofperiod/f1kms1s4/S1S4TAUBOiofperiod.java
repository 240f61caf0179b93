/*
 * Describes one TAUB channel allocatable: its name comes from its two channel levels, it registers
 * three C templates, and it adjusts options and pin bindings by channel. Both option setup and pin
 * setup query the project's pin information service, checking whether TAUB0I9 exists for channel 8
 * and TAUB0I11 exists for channel 10. Level1 channels are paired, so even m refers to m+1 and odd
 * m to m-1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUBOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class S1S4TAUBOiofperiod extends AbstractOiofperiod {

	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUBOiofperiodCompositeSource(this);
	
	}

	protected String getBindingId() {
		return S1S4OiofperiodConstants.TAUBBINDINGID;
	}

	/**
	 * getId and getName return the same string, with the levels joined directly; for example,
	 * Level0 "0" with Level1 "12" gives "TAUB012".
	 */
	public String getId() {
		return "TAUB" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getName() {
		return "TAUB" + this.getChannel(ChannelLevel.Level0)
				+ this.getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAUB";
	}

	/**
	 * Adds header, body and user C templates in that order, each bound to this allocatable and
	 * read from the plugin's resource entries.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(OiofperiodPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
		codeSource.addCode(code);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The baud-rate and TAUJ input-selection options are masked for every TAUB channel.
		optionSource.getOption("Bauevalue").setMasked(true);
		optionSource.getOption("taujInputSelection").setMasked(true);
		String channelm = this.getChannel(ChannelLevel.Level1);
		Option option = optionSource.getOption("inputSelection");
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OiofperiodPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		// Masks inputSelection when channel 8 lacks the TAUB0I9 function or channel 10 lacks
		// TAUB0I11; no other channel is masked by this test.
		if (("8".equals(channelm) && !pinInfoServiceEntry
						.containsFun("TAUB0I9"))
				|| ("10".equals(channelm) && !pinInfoServiceEntry
						.containsFun("TAUB0I11"))) {
			option.setMasked(true);
		}
		// The name is filled in only if the option is unmasked, so a masked option keeps its #p
		// and #q placeholders. #p becomes the channel and #q its pair: channel 4 gives 4 and 5,
		// and channel 7 gives 7 and 6.
		if (!option.getMasked()) {
			if ((Integer.parseInt(channelm)) % 2 == 0) {
				option.setName(option.getName().replace("#p", channelm));
				option.setName(option.getName().replace("#q",
						String.valueOf((Integer.parseInt(channelm)) + 1)));
			} else {
				option.setName(option.getName().replace("#p", channelm));
				option.setName(option.getName().replace("#q",
						String.valueOf((Integer.parseInt(channelm)) - 1)));
			}
		}
	}

	protected void initializePinSource(AllocatablePinSource pinSource) {
		PinBinding pinBinding = pinSource.getBinding("taub0I1Pin");
		String funID = pinBinding.getFunctionId();
		// The pair of Level1 replaces #m in the taub0I1Pin function ID; for example, channel 6
		// puts 7 there and channel 3 puts 2.
		int channelm = Integer.parseInt(this.getChannel(ChannelLevel.Level1));
		if (channelm % 2 == 0)
			funID = funID.replace("#m", String.valueOf(channelm + 1));
		else
			funID = funID.replace("#m", String.valueOf(channelm - 1));
		pinBinding.setFunctionId(funID);
		String channel = this.getChannel(ChannelLevel.Level1);
		pinBinding = pinSource.getBinding("taub0I0Pin");
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OiofperiodPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);
		// Under the same missing-function test as inputSelection, taub0I0Pin gets a TrueCondition;
		// otherwise its condition is left unchanged.
		if (("8".equals(channel) && !pinInfoServiceEntry
				.containsFun("TAUB0I9"))
				|| ("10".equals(channel) && !pinInfoServiceEntry
						.containsFun("TAUB0I11")))
			pinBinding.setCondition(new TrueCondition());
	}

}
