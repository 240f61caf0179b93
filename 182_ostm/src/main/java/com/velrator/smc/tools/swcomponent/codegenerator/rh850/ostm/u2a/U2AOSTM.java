/*
 * Configures one OSTM channel of the U2A device for the code generator. It registers the header,
 * body and user C templates from the U2a folder, names itself after its level-0 channel, and
 * supplies the settings composite. It also masks options by channel: channel 0 hides only the
 * clock options, channels 8 and 9 hide none, and any other channel hides both clock and output
 * options. This matches what U2AOSTMComposite removes from the screen.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.AbstractOSTM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2a.ui.U2AOSTMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * U2AOSTM class.
 */
public class U2AOSTM extends AbstractOSTM {

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initializeCode(final AllocatableCodeSource codeSource) {
        super.initializeCode(codeSource);

        ICode code;

        // Templates are added in head, body, user order, and each code object is bound to this
        // allocatable.
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2a/ostm.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2a/ostm.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2a/ostm_user.c"));
        codeSource.addCode(code);

    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return U2AOSTMConstants.U2A_OSTM_BINDING_ID;
    }

    /**
     * Id and name are both "OSTM" plus the level-0 channel, so channel "8" yields "OSTM8".
     */
    public String getId() {
        return "OSTM" + this.getChannel(ChannelLevel.Level0);
    }

    public String getName() {
        return "OSTM" + this.getChannel(ChannelLevel.Level0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ICompositeSource initializeComposite() {
        return new U2AOSTMCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        String channel = this.getChannel(ChannelLevel.Level0);

        // Switching on a String throws NullPointerException when the channel is null, so a channel
        // must be assigned before options are initialized.
        switch (channel) {
            case U2AOSTMConstants.OSTM_CHANNEL0:
                setClockSettingMasked(optionSource);
                break;

            // Channels 8 and 9 leave every clock and output option unmasked.
            case U2AOSTMConstants.OSTM_CHANNEL8:
                break;

            case U2AOSTMConstants.OSTM_CHANNEL9:
                break;

            // Any channel not listed, such as "3", masks both option groups.
            default:
                setClockSettingMasked(optionSource);
                setOutputSettingMasked(optionSource);
        }

    }

    /**
     * Masks the count clock select option and the clock signal module and channel options; used by
     * channel 0 and by the default case.
     */
    private void setClockSettingMasked(final AllocatableOptionSource optionSource) {
        optionSource.getOption("countClockSelect").setMasked(true);
        optionSource.getOption("clockSignalModule").setMasked(true);
        optionSource.getOption("clockSignalChannel").setMasked(true);
    }

    private void setOutputSettingMasked(final AllocatableOptionSource optionSource) {
        optionSource.getOption("outputMode").setMasked(true);
        optionSource.getOption("outputLevel").setMasked(true);
    }
}
