/*
 * Describes the U2A variant of a KCRC allocatable for code generation. It supplies the binding id,
 * an identifier and name built from the level-0 channel, a settings UI source and three C
 * templates to render. These are hooks overridden from AbstractKCRC, and initializeComposite hands
 * this object to U2AKCRCCompositeSource, which builds U2AKCRCComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.DCRAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2.AbstractKCRC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.u2a.ui.U2AKCRCCompositeSource;

public class U2AKCRC extends AbstractKCRC {

    protected String getBindingId() {
        return U2AKCRCConstants.U2A_BINDING_ID;
    }

    /**
     * Substitutes the level-0 channel string for the [#n0] placeholder, so a channel of "0" yields
     * "KCRC0"; getName builds the identical value.
     */
    public String getId() {
        return "KCRC[#n0]".replace("[#n0]",
                getChannel(ChannelLevel.Level0));
    }

    public String getName() {
        return "KCRC[#n0]".replace("[#n0]",
                getChannel(ChannelLevel.Level0));
    }

    /**
     * Returns an empty string rather than a type label.
     */
    @Override
    public String getType() {
        return "";
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2AKCRCCompositeSource(this);
    }

    /**
     * Registers three code objects with the given code source in this order: header, body and user
     * C file, each bound to its own U2A template entry.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(DCRAPlugin.getEntry("resource/template/RH850U2A/kcrc.h"));
        codeSource.addCode(headCode);

        ConfigurationCBodyCode keyBodyCode = new ConfigurationCBodyCode(this);
        keyBodyCode.setTempleate(DCRAPlugin.getEntry("resource/template/RH850U2A/kcrc.c"));
        codeSource.addCode(keyBodyCode);

        ICode userCode = new ConfigurationCUserCode(this);
        userCode.setTempleate(DCRAPlugin.getEntry("resource/template/RH850U2A/kcrc_user.c"));
        codeSource.addCode(userCode);
    }
}
