/*
 * Key return allocatable for one device family. It names itself after its level-0 channel and
 * supplies its binding id and its settings panel source. It also registers the header, body and
 * user C templates that code generation fills in. Each template file is looked up inside this
 * bundle through KeyPlugin.getEntry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.KeyPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.f1kh.ui.F1KHKeyReturnCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1.AbstractKeyReturn;

public class F1KHKeyReturn extends AbstractKeyReturn
{
    @Override
    protected String getBindingId()
    {
        return F1KHKeyReturnConstants.F1KH_ADCA_BINDING_ID;
    }

    @Override
    public String getId()
    {
        // The [#n0] placeholder is replaced by the level-0 channel, so a channel value of 2 gives
        // "Key return 2"; getName builds the same string, so id and name always match.
        return "Key return [#n0]".replace("[#n0]", getChannel(ChannelLevel.Level0));
    }

    @Override
    public String getName()
    {
        return "Key return [#n0]".replace("[#n0]", getChannel(ChannelLevel.Level0));
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F1KHKeyReturnCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Three code entries are added in turn, each with a template URL from this bundle's F1KH
        // folder: the key.h header, the key.c body and the key_user.c user file.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KH/key.h"));
        codeSource.addCode(code);

        ConfigurationCBodyCode keyBodyCode = new ConfigurationCBodyCode(this);
        keyBodyCode.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KH/key.c"));
        codeSource.addCode(keyBodyCode);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(KeyPlugin.getEntry("resource/template/RH850F1KH/key_user.c"));
        codeSource.addCode(code);
    }
}
