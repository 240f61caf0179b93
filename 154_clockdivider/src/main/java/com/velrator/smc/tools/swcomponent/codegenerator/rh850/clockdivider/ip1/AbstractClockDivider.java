/*
 * Shared base for the clock divider allocatables: it wires up the generic divider composite, the
 * pin-setting problem checker and the input requirement. It adapts the replace-input option to the
 * channel and the device. initializeOptionSource masks that option when the project's pin
 * information lacks a needed function. initializeOption rewrites the option's label with the
 * even/odd channel pair. parseChannel substitutes the level 0 and level 1 channel numbers into
 * texts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ClockDividerPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui.ClockDividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.PinSettingProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractClockDivider extends EditorGeneratedAllcatable {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new ClockDividerCompositeSource(this);
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The pin information is looked up per project, so the masking below reflects the device
		// selected in the current project.
		ISMCProject smcProject = getAllocator().getContext().getProject();
		IPinInformationService iPinInformationService = ClockDividerPlugin.getService(IPinInformationService.class);
		IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
		// Only the ids TAUB08 and TAUB010 are checked. For every other id, the replace-input
		// option keeps its masked state unchanged.
		if ("TAUB08".equals(this.getId())) {
			if (pinInfoServiceEntry.containsFun("TAUB0I9") == false) {
				optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
			}
		}

		if ("TAUB010".equals(this.getId())) {
			if (pinInfoServiceEntry.containsFun("TAUB0I11") == false) {
				optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
			}
		}
	}

	protected void initializeOption(Option option) {

		// The level 1 channel must be a decimal number; anything else makes Integer.parseInt throw
		// NumberFormatException.
		String channelNo = getChannel(ChannelLevel.Level1);

		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		if (IP1Constants.OPTION_REPLACEINPUT.equals(option.getId())) {

			String cbinputtext = option.getName();

			// The label always names an even/odd channel pair. For channel 4, #n becomes 4 and #m
			// becomes 5. For channel 5, #n becomes 4 and #m stays 5, so both channels of a pair
			// show the same text.
			if (channelNOint % 2 == 0)
				option.setName(cbinputtext.replace("#n", channelNo).replace("#m", Integer.toString(channelNOintm)));
			else
				option.setName(cbinputtext.replace("#n", Integer.toString(channelNOintn)).replace("#m", channelNo));
		}

	}

	protected String getSettingId() {

		// TAUB
		String ip = IP1Constants.IP1INPUTIT;
		// TAUB is tested first, so an id containing both module names gets the TAUB settings. An
		// id containing neither also falls back to the TAUB settings id.
		if (getId().contains(IP1Constants.TYPE_MODULE_TAUB)) {
			ip = IP1Constants.IP1INPUTIT;
		}
		else if (getId().contains(IP1Constants.TYPE_MODULE_TAUD)) {
			ip = IP1Constants.TAUDIP1INPUTIT;
		}

		return ip;
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new PinSettingProblemChecker(this);
	};

	/**
	 * replace the channel placeholders with the channel numbers; a null text (the value of a
	 * calculated tag) is passed through as the method it overrides does
	 */
	protected String parseChannel(String string) {
		if (string == null) {
			return string;
		}
		// Level 0 is replaced before level 1. Each placeholder is swapped for the matching channel
		// string of this allocatable.
		return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0)).replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
	}

}
