/*
 * Defines one TRJ allocatable on top of AbstractTRJ. It supplies its binding ID, an id and display
 * name built from the Level0 channel, a settings panel source and an option mask. It also adds
 * three code outputs: initializeCode runs the base setup, then adds head, body and user code. Each
 * of these is bound to a template entry read from the InputPulIntUtility bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj.ui.F22TRJCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip2.trj.AbstractTRJ;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class F22TRJ extends AbstractTRJ {

    /**
     * Holds the same string as F22TRJConstants.BINDING_ID, and getBindingId returns this copy.
     */
    public static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f22.trj";

    @Override
    protected String getBindingId() {
        return BINDING_ID;
    }

    @Override
    public String getId() {
        // Example: Level0 channel 0 gives the id TRJ0. getName builds the same string, so id and
        // name always match.
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName() {
        return "TRJ" + getChannel(ChannelLevel.Level0);
    }

    @Override
    protected ICompositeSource initializeComposite() {
        return new F22TRJCompositeSource(this);
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // Masks the ELC item of the ClockSource option, and relies on both keys existing in the
        // option source.
        optionSource.getOption("ClockSource").getItem("ELC").setMasked(true);
    }

    @Override
    protected void initializeCode( AllocatableCodeSource codeSource) {
        // The base setup runs first, so its codes are added ahead of the three added below.
        super.initializeCode(codeSource);
        ICode code;
        code = new ConfigurationCHeadCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/trj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/trj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F22/trj_user.c"));
        codeSource.addCode(code);
    }

}
