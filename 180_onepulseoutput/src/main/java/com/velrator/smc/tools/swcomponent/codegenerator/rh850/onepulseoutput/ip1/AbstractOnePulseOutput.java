/*
 * Base for one-pulse output allocatables. It supplies the editor's composite source and
 * pin-setting problem checker, and adds its input binding to the dependence source. Option setup
 * reads the project's pin information to mask the replace-input option when the paired channel's
 * input function is absent. It also fills unit and channel numbers into the replace-input label
 * and masks the baud and output-level options on TAUB ids. getSettingId picks the setting id from
 * the allocatable id, and parseChannel puts unit and channel numbers into strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.OnePulseOutputPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip1.ui.OnePulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.PinSettingProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractOnePulseOutput extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new OnePulseOutputCompositeSource(this);
	}

	protected void initializeInputBinding(
			AllocatableDependenceSource dependenceSource,
			RequirementBinding binding) {
		dependenceSource.addRequirement(binding);
	}

	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Pin information is held per project, so the entry is looked up through the project of
		// the allocator's context.
		ISMCProject smcProject = this.getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = OnePulseOutputPlugin
				.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService
				.getServiceEntry(smcProject);

		// Only ids TAUB08 and TAUB010 are checked. Each masks replace-input when the pin
		// information lacks TAUB0I9 or TAUB0I11 respectively. Every other id leaves the option
		// unmasked here.
		if ("TAUB08".equals(this.getId())) {
			if (!pinInfoServiceEntry.containsFun("TAUB0I9")) {
				optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT)
						.setMasked(true);
			}
		}
		if ("TAUB010".equals(this.getId())) {
			if (!pinInfoServiceEntry.containsFun("TAUB0I11")) {
				optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT)
						.setMasked(true);
			}
		}
	}
	
	protected void initializeOption(Option option)
	{
		String channelNo = getChannel(ChannelLevel.Level1);
		String unitNo = getChannel(ChannelLevel.Level0);
		// parseInt throws NumberFormatException unless the Level1 channel is a plain decimal
		// number.
		int channelNOint=Integer.parseInt(channelNo);
		// Neighbour channel numbers. For example, channel 8 gives 9 and 7.
		int channelNOintm=channelNOint+1;
		int channelNOintn=channelNOint-1;
		if (IP1Constants.OPTION_REPLACEINPUT.equals(option.getId()))
		{
			// Even channels pair with the next channel, odd channels with the previous one
			String cbinputtext = option.getName();
			// Example: unit 0 with channel 8 turns #n into 0, #q into 9 and #p into 8. Channel 9
			// gives #q 8 instead.
			if(channelNOint%2==0)
			{
				option.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintm)).replace("#p", channelNo));
			}
			else
			{
				option.setName(cbinputtext.replace("#n", unitNo).replace("#q", Integer.toString(channelNOintn)).replace("#p", channelNo));
			}
			
		}
		
		// Both tests use contains, not equals. Any id holding TAUB masks the options, and any
		// option id holding Bauevalue, such as IPERI1Bauevalue, is masked too.
		if(this.getId().contains("TAUB"))
		{
			if(option.getId().contains(IP1Constants.OPTION_BAUEVALUE))
				option.setMasked(true);
			if(option.getId().contains(IP1Constants.OPTION_OUTPUTLEVEL))
				option.setMasked(true);
		}
	}

	/**
	 * Defaults to the IP1 id, which TAUB ids also get. Only an id containing TAUD but not TAUB
	 * yields the TAUD id.
	 */
	protected String getSettingId() {
		String ip = IP1Constants.IP1INPUTIT;
		if (this.getId().contains("TAUB")) {
			ip = IP1Constants.IP1INPUTIT;
		} else if (this.getId().contains("TAUD")) {
			ip = IP1Constants.TAUDINPUTIT;
		}
		return ip;
	}

	/**
	 * The unit (Level0) placeholder is replaced before the channel (Level1) placeholder. A null
	 * value (a calculated tag's) is passed through as the method it overrides does.
	 */
	protected String parseChannel(String string) {
		if (string == null) {
			return string;
		}
		string = string.replace(ChannelLevel.Level0.subSequence(),
				this.getChannel(ChannelLevel.Level0));
		string = string.replace(ChannelLevel.Level1.subSequence(),
				this.getChannel(ChannelLevel.Level1));
		return string;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		// The checker comes from the ip2 package and is bound to this allocatable.
		return new PinSettingProblemChecker(this);
	}
}
