/*
 * Configures one TAUD channel of the input pulse judgment component along the same lines as the
 * TAUB variant. It has its own binding id, taud templates, full deserializer and tag names, and it
 * does no pin information lookup. Channels are handled in adjacent pairs, even with the next and
 * odd with the previous, when naming the Replaceinput option and filling the partner pin function
 * id. The taudtagint value is derived from the Level1 channel alone, never from Level0.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDInputPulseJudgment extends AbstractInputPulseJudgment {

    /**
     * Uses the same composite source as the TAUB variant.
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new S1S4InputPuJudCompositeSource(this);

    }

    /**
     * Unlike the TAUB variant, supplies an S1S4AllocatableFullDeserializer bound to this
     * allocatable.
     */
    protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
        return new S1S4AllocatableFullDeserializer(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip1.
     * AbstractInputPulseJudgment#getBindingId()
     */
    protected String getBindingId() {
        // Returns TAUDBINDINGID, whereas the TAUB variant returns BINDINGID.
        return S1S4InputPulseJudgmentConstants.TAUDBINDINGID;
    }

    @Override
    public String getId() {
        // Joins the type prefix and both channel levels, e.g. Level0 "0" and Level1 "5" give
        // "TAUD05"; getName returns the same string.
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getName() {
        return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "TAUD";
    }

    /**
     * Registers header, body and user code in that order, loaded from the RH850F1KMS1S4 taud
     * templates.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ConfigurationCHeadCode headFile = new ConfigurationCHeadCode(this);
        headFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
        codeSource.addCode(headFile);

        ICode cFile = new ConfigurationCBodyCode(this);
        cFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
        codeSource.addCode(cFile);

        cFile = new ConfigurationCUserCode(this);
        cFile.setTempleate(InputPulseJudgmentPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
        codeSource.addCode(cFile);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        // Computed for every binding, so Level1 must parse as an integer on each call or parseInt
        // throws NumberFormatException.
        String channelNo0 = getChannel(ChannelLevel.Level0);
        String channelNo1 = getChannel(ChannelLevel.Level1);
        int channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        if ("pinTAUD0I1".equalsIgnoreCase(binding.getId()) == true) {
            // Fills #y with Level0 and #x with the pair partner: channel 6 gives 7, and channel 7
            // gives 6.
            if (Integer.parseInt(channelNo1) % 2 == 0) {
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintm)));
            } else {
                binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
                        .replace("#x", Integer.toString(channelNOintn)));
            }
        }
        // Runs after the rewrite, so the base handling receives the filled-in function id.
        super.initializePin(pinSource, binding);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first, and the Replaceinput lookup below reads the option source
        // after it has run.
        super.initializeOptionSource(optionSource);
        String channelm = getChannel(ChannelLevel.Level1);

        Option option = optionSource.getOption("Replaceinput");
        // #p becomes this channel and #q its partner, e.g. channel 2 yields 2 and 3, and channel 3
        // yields 3 and 2.
        if (Integer.parseInt(channelm) % 2 == 0) {
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) + 1)));
        } else {
            option.setName(option.getName().replace("#p", channelm));
            option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) - 1)));
        }
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
        IAllocatableOptionSource options = this.getAdapter(IAllocatableOptionSource.class);
        // TAUDCDRValue gets the IntervalValue selection as at least four uppercase hex digits,
        // e.g. 4096 becomes "1000"; the selection must be an IDynamicItem for the cast to succeed.
        if (binding.getId().equals("TAUDCDRValue")) {
            IDynamicItem select = (IDynamicItem) options.getOption("IntervalValue").getSelection();
            long value = select.getValue();
            String regValue = String.format(Locale.ENGLISH, "%04X", (value));
            binding.setValue(regValue);
        }
        // Channelnused is the Level1 channel as text.
        if (binding.getId().equals("Channelnused")) {
            binding.setValue(getChannel(ChannelLevel.Level1));
        }
        if (binding.getId().equals("taudtagint")) {
            int tagintchannel;
            // Even channels start from 8 and odd ones from 48, each offset by channel/2 with
            // integer division: channel 4 gives 10, channel 5 gives 50, and channel 15 gives 55.
            if (Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
                tagintchannel = 8 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2);
            } else {
                tagintchannel = 48 + (Integer.parseInt(getChannel(ChannelLevel.Level1)) / 2);
            }
            binding.setValue(Integer.toString(tagintchannel));
        }
        // Tag ids are matched exactly and case-sensitively, and the base handling runs after any
        // value has been set.
        super.initializeTag(tagSource, binding);
    }
}
