/*
 * Supplies the shared setup for an input pulse judgment channel allocatable. It gives the
 * allocatable its settings composite and a pin-setting problem checker. It adjusts options for the
 * channel: the Replaceinput option is masked or renamed according to the channel id, its number
 * and the project's pin functions, and Bauevalue options are masked on TAUB channels. getSettingId
 * chooses between the two setting ids in IP1Constants by channel id, and parseChannel fills
 * channel placeholders in strings. Option masking reads the project from getAllocator(), so the
 * allocator and its context must be set before initializeOptionSource runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.ui.InputPulseJudgmentCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 *
 * Input pulse judgment allocatable.
 *
 *
 */
public abstract class AbstractInputPulseJudgment extends EditorGeneratedAllcatable {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // The composite source is bound to this allocatable; subclasses such as the S1/S4 one
        // change only which composite it creates.
        return new InputPulseJudgmentCompositeSource(this);
    }

    /**
     * Set Composite dependence input binding.
     *
     * @param dependenceSource
     *            Allocatable dependence source
     * @param binding
     *            Requirement binding
     */
    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
        // Passes the binding through unchanged; no filtering or duplicate check happens here.
        dependenceSource.addRequirement(binding);
    }

    /**
     * Masks the replace input option when the paired input pin is not available.
     *
     * @param optionSource
     *            Allocatable option source
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The pin information entry is looked up per project, so the mask reflects the pins of the
        // device in the current project.
        ISMCProject smcProject = getAllocator().getContext().getProject();
        IPinInformationService iPinInformationService = InputPulseJudgmentPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        // Channel TAUB08 needs pin function TAUB0I9, and channel TAUB010 needs TAUB0I11; if the
        // function is absent, Replaceinput is masked. Any other id leaves the option as it is.
        if ("TAUB08".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I9")) {
            optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
        }
        if ("TAUB010".equals(getId()) && !pinInfoServiceEntry.containsFun("TAUB0I11")) {
            optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
        }
    }

    protected void initializeOption(Option option) {
        // The Level1 channel is parsed before the option id is checked, so a non-numeric channel
        // makes Integer.parseInt throw for every option passed in, not only Replaceinput.
        String channelNo = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        if (IP1Constants.OPTION_REPLACEINPUT.equals(option.getId())) {
            String cbinputtext = option.getName();

            // The name is rewritten so that #n and #m always name an even channel and the odd one
            // after it. For channel 8, #n becomes 8 and #m becomes 9; for channel 9, #n becomes 8
            // (9 - 1) and #m becomes 9.
            if (channelNOint % 2 == 0) {
                option.setName(cbinputtext.replace("#n", channelNo).replace("#m", Integer.toString(channelNOintm)));
            } else {
                option.setName(cbinputtext.replace("#n", Integer.toString(channelNOintn)).replace("#m", channelNo));
            }
        }

        // Both tests use contains, so on any TAUB channel the IPERI1Bauevalue and TAUJBauevalue
        // options are masked as well as Bauevalue, since their ids include that text.
        if (getId().contains("TAUB") && option.getId().contains(IP1Constants.OPTION_BAUEVALUE)) {
            option.setMasked(true);
        }
    }

    /**
     * Fetch setting id.
     *
     *
     */
    protected String getSettingId() {
        // Only an id containing TAUD gets TAUDINPUTIT; the TAUB branch and every other id yield
        // IP1INPUTIT. An id containing both texts takes the TAUB branch because it is tested
        // first.
        String ip = IP1Constants.IP1INPUTIT;
        if (getId().contains("TAUB")) {
            ip = IP1Constants.IP1INPUTIT;
        } else if (getId().contains("TAUD")) {
            ip = IP1Constants.TAUDINPUTIT;
        }
        return ip;
    }

    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new PinSettingProblemChecker(this);
    }

    /**
     * Replace the channel placeholders in the given string.
     *
     */
    protected String parseChannel(String string) {
        // Level0 placeholders are replaced first, then Level1, each occurrence with that level's
        // channel string; a string with no placeholders is returned unchanged.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0))
                .replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

}
