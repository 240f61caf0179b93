/*
 * Configures one TAUB channel of the input pulse judgment component by filling the hooks of
 * AbstractInputPulseJudgment: binding id, the three RH850F1KMS1S4 TAUB templates, the settings UI
 * source, and adjustments to options, pin bindings and tag bindings before each goes to the base
 * class. Every id and derived value comes from the Level0 and Level1 channel values, and Level1
 * must parse as a decimal integer. Channels are handled in adjacent pairs, even with the next and
 * odd with the previous. The pin and tag hooks also query the project's pin information to decide
 * whether the replacement-input bindings get a TrueCondition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.InputPulseJudgmentPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4.ui.S1S4InputPuJudCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.AbstractInputPulseJudgment;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBInputPulseJudgment extends AbstractInputPulseJudgment {

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.
     * AbstractInputPulseJudgment#getBindingId()
     */
    protected String getBindingId() {
        // Uses the shared S1S4 binding id, whereas the TAUD variant returns TAUDBINDINGID.
        return S1S4InputPulseJudgmentConstants.BINDINGID;
    }

    @Override
    public String getId() {
        // Builds the id from the type prefix and both channel levels, e.g. Level0 "0" and Level1
        // "8" give "TAUB08", the form that the pin and tag checks below compare against.
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    /**
     * Returns the same string as getId, so name and id never differ.
     */
    public String getName() {
        return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUB";
    }

    /**
     * Registers header, body and user code in that order, each bound to this allocatable and
     * loaded from the RH850F1KMS1S4 TAUB templates.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ConfigurationCHeadCode headFile = new ConfigurationCHeadCode(this);
        headFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
        codeSource.addCode(headFile);

        ICode cFile = new ConfigurationCBodyCode(this);
        cFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
        codeSource.addCode(cFile);

        cFile = new ConfigurationCUserCode(this);
        cFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
        codeSource.addCode(cFile);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        // Level1 is read as text and parsed below, so a non-numeric channel makes Integer.parseInt
        // throw NumberFormatException.
        String channelm = getChannel(ChannelLevel.Level1);
        Option option = optionSource.getOption("Replaceinput");
        // With no Replaceinput option there is nothing to rename, so the method ends after the
        // base setup.
        if (option == null) {
            return;
        }
        // Fills the option name placeholders with this channel (#p) and its pair partner (#q):
        // channel 8 gives #p=8 and #q=9, while channel 9 gives #p=9 and #q=8. String.replace
        // changes every occurrence and leaves a name without the placeholder unchanged.
        if (Integer.parseInt(channelm) % 2 == 0) {
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) + 1)));
        } else {
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) - 1)));
        }
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
        // Gets the pin information entry for the current project, used below to check whether the
        // project's pin data contains a given function name.
        ISMCProject project = this.getAllocator().getContext().getProject();
        IPinInformationService pinInfoService = InputPulseJudgmentPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = pinInfoService.getServiceEntry(project);

        // For id TAUB08, when function TAUB0I9 is absent, the pinTAUB0I0 binding gets a
        // TrueCondition; the binding id comparison ignores case.
        if (("TAUB08".equals(getId()) == true) && (pinInfoServiceEntry.containsFun("TAUB0I9") == false)
                && ("pinTAUB0I0".equalsIgnoreCase(binding.getId()) == true)) {
            binding.setCondition(new TrueCondition());
        }

        // Applies the same rule to TAUB010 when TAUB0I11 is absent; because getId can match only
        // one of the two ids, at most one of these checks applies.
        if (("TAUB010".equals(getId()) == true) && (pinInfoServiceEntry.containsFun("TAUB0I11") == false)
                && ("pinTAUB0I0".equalsIgnoreCase(binding.getId()) == true)) {
            binding.setCondition(new TrueCondition());
        }
        // These values are computed for every binding, not only pinTAUB0I1, so Level1 must parse
        // as an integer on each call; channelNOintm is the next channel and channelNOintn the
        // previous one.
        String channelNo0 = getChannel(ChannelLevel.Level0);
        String channelNo1 = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;
        if ("pinTAUB0I1".equalsIgnoreCase(binding.getId()) == true) {
            // Rewrites the partner pin's function id, with #y becoming Level0 and #x the pair
            // partner: Level0 "0" with channel 4 puts 0 in #y and 5 in #x, and with channel 5 it
            // puts 4 in #x.
            if (Integer.parseInt(channelNo1) % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintn)));
            }
        }

        // The base handling runs last, so it receives the binding with its condition and function
        // id already adjusted.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        // Repeats the pin information lookup from initializePin, this time to decide on the
        // Replaceinputunused tag.
        ISMCProject project = this.getAllocator().getContext().getProject();
        IPinInformationService pinInfoService = InputPulseJudgmentPlugin.getService(IPinInformationService.class);
        IPinInformationServiceEntry pinInfoServiceEntry = pinInfoService.getServiceEntry(project);

        // Mirrors the pin rules: for TAUB08 without TAUB0I9, or TAUB010 without TAUB0I11, the
        // Replaceinputunused tag gets a TrueCondition.
        if (("TAUB08".equals(getId()) == true) && (pinInfoServiceEntry.containsFun("TAUB0I9") == false)
                && ("Replaceinputunused".equalsIgnoreCase(binding.getId()) == true)) {
            binding.setCondition(new TrueCondition());
        }

        if (("TAUB010".equals(getId()) == true) && (pinInfoServiceEntry.containsFun("TAUB0I11") == false)
                && ("Replaceinputunused".equalsIgnoreCase(binding.getId()) == true)) {
            binding.setCondition(new TrueCondition());
        }

        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        if (binding.getId().equals("CDRValue")) {
            // The IntervalValue selection is cast to IDynamicItem, so that option must hold a
            // dynamic item for CDRValue to resolve.
            IDynamicItem select = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = select.getValue();
            // Formats the value as uppercase hex zero-padded to at least four digits, e.g. 100
            // becomes "0064"; values above 0xFFFF yield more digits, and Locale.ENGLISH keeps the
            // output independent of the default locale.
            String regValue = String.format(Locale.ENGLISH, "%04X", (value));
            binding.setValue(regValue);
        }
        // Channelnused carries the Level1 channel number as text, e.g. "8".
        if (binding.getId().equals("Channelnused")) {
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
        if (binding.getId().equals("taubtagint")) {
            // 142 is kept when Level0 is neither "0" nor "1"; Level0 "0" adds the channel to 142
            // (channel 3 gives 145), and Level0 "1" adds it to 256 (channel 3 gives 259).
            int tagintchannel = 142;
            if ("0".equals(getChannel(ChannelLevel.Level0))) {
                tagintchannel = 142 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            } else if ("1".equals(getChannel(ChannelLevel.Level0))) {
                tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));
            }
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Tag ids are matched with exact, case-sensitive equals, unlike the case-insensitive pin
        // ids, and the base handling sees the values set above.
        super.initializeTag(tagSource, binding);
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        // Both the TAUB and TAUD variants use S1S4InputPuJudCompositeSource for their settings UI.
        return new S1S4InputPuJudCompositeSource(this);
    }

}
