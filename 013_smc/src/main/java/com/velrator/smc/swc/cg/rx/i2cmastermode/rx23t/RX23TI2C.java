/*
 * Adapts the RX113 I2C master component to RX23T. It supplies the RX23T settings composite and
 * registers the header, body and user-code templates from the RX23T resource folder as generated
 * code. It also renames the EEI and TEI interrupt-priority options so that they carry the level-0
 * channel.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.ui.RX23TI2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class RX23TI2C extends RX113I2C 
{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {       
        return new RX23TI2CCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) 
    {
        // Tag values are refreshed before any code object is created and added to the code source.
        refreshTagValues();
        // The one code variable is reused, and the entries are added in the order head, body, user
        // code.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/i2c.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/i2c.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23T/i2c_user.c"));
        codeSource.addCode(code);
    }
    /** 
     * Set new names for the EEI and TEI interrupt priority options
     * 
     * @param  options
     */
    @Override
    protected void modifyOptionName(AllocatableOptionSource options)
    {
        // Both options must exist, because setName is called on the looked-up result without a
        // null check.
        IOption option = options.getOption("IntEEIPriority");
        // The level-0 channel string replaces each "#x" in the message, so a channel of "0" puts
        // "0" where "#x" stood.
        option.setName(Messages.I2C_EEIPRIORITY_NO_GROUP.replace("#x",
                getChannel(ChannelLevel.Level0)));

        option = options.getOption("IntTEIPriority");
        option.setName(Messages.I2C_TEIPRIORITY_NO_GROUP.replace("#x",
                getChannel(ChannelLevel.Level0)));

    }   
}
