/*
 * Configures one OSTM channel of the U2C device for the code generator, mirroring the U2A variant
 * but with U2c templates and different masking. It registers header, body and user C templates,
 * names itself "OSTM" plus the level-0 channel, and supplies a U2COSTMCompositeSource for its
 * settings page. Clock options are masked for every channel. Channel 0 keeps its output options,
 * while any other channel, such as "1", also has its output mode and level masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.OSTMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.AbstractOSTM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.u2c.ui.U2COSTMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * U2COSTM class.
 */
public class U2COSTM extends AbstractOSTM {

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
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2c/ostm.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2c/ostm.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OSTMPlugin.getEntry("resource/template/U2c/ostm_user.c"));
        codeSource.addCode(code);

    }

    /**
     * {@inheritDoc}
     */
    protected String getBindingId() {
        return U2COSTMConstants.U2C_OSTM_BINDING_ID;
    }

    /**
     * Id and name match, so channel "1" yields "OSTM1" for both.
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
        return new U2COSTMCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(final AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);

        String channel = this.getChannel(ChannelLevel.Level0);

        // A null channel makes this String switch throw NullPointerException.
        switch (channel) {
            case U2COSTMConstants.OSTM_CHANNEL0:
                setClockSettingMasked(optionSource);
                break;

            // Both branches mask the clock options; only the default branch also masks the output
            // options.
            default:
                setClockSettingMasked(optionSource);
                setOutputSettingMasked(optionSource);
        }

    }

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
