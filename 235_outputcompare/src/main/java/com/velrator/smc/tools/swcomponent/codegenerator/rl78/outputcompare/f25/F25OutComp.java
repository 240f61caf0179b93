/*
 * Configures the F25 output-compare component: it supplies the settings panel source and the
 * binding id, hides one option for unit "1", and registers three generated files. initializeCode
 * pairs a header, a body and a user code object, each with its template from the plugin bundle,
 * and adds them to the code source in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.OutputCompareUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.f25.ui.F25OutCompCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.AbstractOutComp;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F25OutComp extends AbstractOutComp
{
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new F25OutCompCompositeSource(this);
     }

    protected String getBindingId() {
        return F25Constants.BINDING_ID;
    }
    
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base setup runs first; the masking below then adjusts the resulting option set.
        super.initializeOptionSource(optionSource);
        // For F25, TRDGRCSlow is not available when using unit 1
        String unit =getChannel(ChannelLevel.Level0);
        // Only the exact string "1" triggers masking; unit "0" and any other value keep the option
        // visible.
        if(unit.equals("1"))
        {
            Option optTRDGRCSlow = optionSource.getOption(F25Constants.OPTION_TRDGRCSLOW);
            // The option may be absent, so masking is skipped when the lookup returns null.
            if(optTRDGRCSlow != null)
            {
                optTRDGRCSlow.setMasked(true);
            }
        }
    }
    
    /**
     * Each code object takes this component as its allocatable plus one template entry: the header
     * uses trd.h, the body trd.c and the user code trd_user.c, all under the RL78F25 folder.
     */
    protected void initializeCode(AllocatableCodeSource codeSource) {
        /***********FOR CONFIG FILES**********************************************/
        ICode code = new F25TRDConfigCHeadCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry(
                "resource/template/RL78F25/trd.h"));
        codeSource.addCode(code);
        
        code = new F25TRDConfigCBodyCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry(
                "resource/template/RL78F25/trd.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(OutputCompareUtility.getBundle().getEntry(
                "resource/template/RL78F25/trd_user.c"));
        codeSource.addCode(code);    
     }

}
