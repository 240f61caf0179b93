/*
 * Sets up a TRJ timer for pulse width measurement on F22. Its ID and name are "TRJ" followed by
 * the Level0 channel, and its UI comes from F22TRJPulseWidthCompositeSource. It masks the ELC
 * clock source item and emits three code files from the F22 TRJ templates. Neither
 * initializeOptionSource nor initializeCode calls super, so this class replaces the base class's
 * option and code setup instead of extending it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.HighLowMeasureUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.ui.F22TRJPulseWidthCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.ip2.trj.AbstractPulseWidthMeasure;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

/**
 * Pulse wideth measure
 *
 *
 */
public class F22TRJPulseWidthMeasure extends AbstractPulseWidthMeasure {

    /**
     * Gets the binding source.
     *
     */
    protected String getBindingId() {
        // Same as the TAU binding ID plus the ".trj" suffix.
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f22.trj";
    }

    /**
     * Gets peripheral's id.
     *
     * @return id
     */
    public String getId() {
        // Only Level0 is used, so channel "0" gives "TRJ0".
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Gets the peripheral's name.
     *
     * @return peripheral's name
     */
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    /**
     * Initialize source
     *
     * @return ICompositeSource
     */
    protected ICompositeSource initializeComposite() {
        return new F22TRJPulseWidthCompositeSource(this);
    }

    /**
     * initialize option source.
     *
     * @param optionSource
     *            option source
     */
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The ELC mask is the only option change. No base option setup runs first, because super
        // is not called here.
        optionSource.getOption("ClockSource").getItem("ELC").setMasked(true);
    }

    /**
     * initialize code source.
     *
     * @param codeSource
     *            code source
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // This uses the generic ConfigurationCHeadCode and ConfigurationCBodyCode rather than the
        // F22HLM subclasses, so no extra Include or Init globals are added.
        ICode code;

        // ConfigurationCHeadCode
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/trj.h"));
        codeSource.addCode(code);

        // ConfigurationCBodyCode
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/trj.c"));
        codeSource.addCode(code);

        // ConfigurationCUserCode
        code = new ConfigurationCUserCode(this);
        code.setTempleate(HighLowMeasureUtility.getBundle().getEntry("resource/template/RL78F22/trj_user.c"));
        codeSource.addCode(code);
    }
}
