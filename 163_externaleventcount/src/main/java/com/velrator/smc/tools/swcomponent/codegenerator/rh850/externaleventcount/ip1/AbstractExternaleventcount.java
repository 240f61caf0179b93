/*
 * Holds the behaviour shared by external event count allocatables: the settings panel source, the
 * pin problem checker, the setting id, and the adjustment of options as they are set up.
 * initializeOption fills the Replaceinput label from the unit and channel numbers and masks
 * Bauevalue options on TAUB units. initializeOptionSource asks the pin information service about
 * the project and may mask Replaceinput. Unit and channel text come from getChannel at Level0 and
 * Level1.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1.ui.ExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public abstract class AbstractExternaleventcount extends EditorGeneratedAllcatable
{
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new ExternaleventcountCompositeSource(this);
    }

    protected void initializeInputBinding(final AllocatableDependenceSource dependenceSource,
            final RequirementBinding binding) {
        dependenceSource.addRequirement(binding);
    }

    protected void initializeOption(final Option option) {
        // The Level1 channel must be decimal text. It is parsed before the option id is checked,
        // so a non-numeric channel makes Integer.parseInt throw for every option, not only
        // Replaceinput.
        final String channelNo = this.getChannel(ChannelLevel.Level1);
        final String unitNo = this.getChannel(ChannelLevel.Level0);
        final int channelNOint = Integer.parseInt(channelNo);
        final int channelNOintm = channelNOint + 1;
        final int channelNOintn = channelNOint - 1;
        if (IP1Constants.OPTION_REPLACEINPUT.equals(option.getId())) {
            String cbinputtext = option.getName();
            // Even channels pair with the next channel and odd channels with the previous one. For
            // unit 0, channel 8 puts 0 for #n, 9 for #q and 8 for #p, while channel 9 puts 8 for
            // #q. The replaced text becomes the option name.
            if (channelNOint % 2 == 0) {
                cbinputtext = cbinputtext.replace("#n", unitNo);
                cbinputtext = cbinputtext.replace("#q", Integer.toString(channelNOintm));
                cbinputtext = cbinputtext.replace("#p", channelNo);
                option.setName(cbinputtext);
            }
            else {
                cbinputtext = cbinputtext.replace("#n", unitNo);
                cbinputtext = cbinputtext.replace("#q", Integer.toString(channelNOintn));
                cbinputtext = cbinputtext.replace("#p", channelNo);
                option.setName(cbinputtext);
            }
        }
        // Both tests match by substring, so any option id containing Bauevalue, IPERI1Bauevalue
        // included, is masked on any id containing TAUB.
        if (this.getId().contains("TAUB") && option.getId().contains(IP1Constants.OPTION_BAUEVALUE)) {
            option.setMasked(true);

        }

    }

    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        final ISMCProject smcProject = this.getAllocator().getContext().getProject();
        final IPinInformationService iPinInformationService = ExternalEventCountPlugin
                .getService(IPinInformationService.class);
        final IPinInformationServiceEntry pinInfoServiceEntry = iPinInformationService.getServiceEntry(smcProject);
        // Only the exact ids TAUB08 and TAUB010 are checked, each against its own pin function. If
        // the project's pin information lacks that function, Replaceinput is masked.
        if ("TAUB08".equals(this.getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I9")) {
                optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
            }
        }
        if ("TAUB010".equals(this.getId())) {
            if (!pinInfoServiceEntry.containsFun("TAUB0I11")) {
                optionSource.getOption(IP1Constants.OPTION_REPLACEINPUT).setMasked(true);
            }
        }
    }

    /**
     * TAUB is tested before TAUD, so an id containing both gets IP1INPUTIT. An id containing
     * neither also falls back to IP1INPUTIT.
     */
    protected String getSettingId() {
        String ip = IP1Constants.IP1INPUTIT;
        if (this.getId().contains("TAUB")) {
            ip = IP1Constants.IP1INPUTIT;
        }
        else
            if (this.getId().contains("TAUD")) {
                ip = IP1Constants.TAUDINPUTIT;
            }
        return ip;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker() {
        return new PinSettingProblemChecker(this);
    }

    /**
     * 获取通道号或者单位号
     *
     * @param string
     * @return
     */
    protected String parseChannel(final String string) {
        if (string == null) {
            return string;
        }
        // A null input is returned unchanged. Otherwise every Level0 placeholder is replaced with
        // the unit number first, then every Level1 placeholder with the channel number.
        return string.replace(ChannelLevel.Level0.subSequence(), this.getChannel(ChannelLevel.Level0)).replace(
                ChannelLevel.Level1.subSequence(), this.getChannel(ChannelLevel.Level1));
    }

}
