/*
 * Configures the F23/F24 output-compare component by naming its panel factory and binding id,
 * adjusting the inherited option set per unit, and registering the header, body and user-code
 * generators. The base class calls these hooks. initializeOptionSource first lets the parent fill
 * the options, then masks the slow-clock option for unit "1". initializeCode attaches a template
 * from the plugin bundle to each generator before adding it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f23f24.ui.F23F24OutCompCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.AbstractOutComp;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F23F24OutComp extends AbstractOutComp
{
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F23F24OutCompCompositeSource(this);
    }
    
    @Override
    protected String getBindingId()
    {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.f23f24";
    }

    /**
     * The parent must run first so the option exists to be looked up. The null check skips masking
     * when the option set has no entry under that id.
     */
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);

        String unit = getChannel(ChannelLevel.Level0);
        if (unit.equals("1"))
        {
            Option optTRDGRCSlow = optionSource.getOption(F23F24Constants.OPTION_TRDGRCSLOW);
            if (optTRDGRCSlow != null)
            {
                optTRDGRCSlow.setMasked(true);
            }
        }
    }

    /**
     * Generators are added in header, body, user-code order, and each gets its template before it
     * is handed to the code source.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code;
        code = new F23F24TRDConfigCHeadCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F23F24/trd.h"));
        codeSource.addCode(code);

        code = new F23F24TRDConfigCBodyCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F23F24/trd.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry("resource/template/RL78F23F24/trd_user.c"));
        codeSource.addCode(code);
    }

}
