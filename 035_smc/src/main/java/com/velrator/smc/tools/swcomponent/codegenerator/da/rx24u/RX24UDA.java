/*
 * Describes the RX24U D/A component, reusing the RX24T binding id and templates. Unlike RX24TDA it
 * makes no platform RAM check and adds no pin binding of its own. It masks a fixed set of options
 * after the superclass loads them, so both channels and A/D sync stay visible.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1b.AbstractDA1B;
import com.velrator.smc.tools.swcomponent.codegenerator.da.rx24u.ui.RX24UDACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX24UDA extends AbstractDA1B{
    /**
     * The same six ids that RX24TDA always masks; as a fixed array, no platform-dependent ids are
     * added.
     */
    protected String[] disOpts = {"EnableDA0ASW",
                "EnableDA1ASW",
                "DAConverControl",
                "EnableDA0Amp",
                "EnableDA1Amp",
                "VRefSelect"};
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX24UDACompositeSource(this);
    }

    @Override
    protected String getBindingId() {
        // Shares the RX24T binding id, so this component is tied to the RX24T pin binding
        // definitions.
        return "com.velrator.smc.tools.swcomponent.codegenerator.da.rx24t";
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DAPlugin.getEntry("resource/template/RX24T/da_user.c"));
        codeSource.addCode(code);
        
    }
    
    @Override
    protected AllocatableOptionSource initializeOptions(){  
        AllocatableOptionSource optionSource = super.initializeOptions();
        for(String optId : disOpts ){
            Option disOption = optionSource.getOption(optId);
            if(disOption != null){
                disOption.setMasked(true);
            }
        }

        return optionSource;
    }
}
