/*
 * Defines a TRJ timer channel for this device family: its setting and binding IDs, its ID and name
 * from the Level0 channel, its UI composite and the code it generates. initializeCode attaches the
 * standard header, body and user-code units, each loaded with a TRJ template from the bundle.
 * Unlike the TAU channel, it adds no extra globals of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.IntervaltimerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24.ui.G24TRJTimerModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.AbstractTRJTimerMode;

public class G24TRJTimerMode extends AbstractTRJTimerMode
{

    @Override
    protected String getSettingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.g24";
    }

    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.trj.ip2.g24";
    }

    @Override
    public String getId()
    {
        // With Level0 channel "0" the ID is "TRJ0"; getName returns the same text.
        return "TRJ" + this.getChannel(ChannelLevel.Level0);
    }

    @Override
    public String getName()
    {
        return "TRJ" + this.getChannel(ChannelLevel.Level0);
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new G24TRJTimerModeCompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        // Units are added in the order header, body, user code, and each gets its template before
        // being added to the code source.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/trj.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/trj.c"));
        codeSource.addCode(code);
        code = new ConfigurationCUserCode(this);
        code.setTempleate(IntervaltimerUtility.getBundle().getEntry("resource/template/RL78G24/trj_user.c"));
        codeSource.addCode(code);
    }

}
