/*
 * Configures the RX23T asynchronous SCI component as the RX231 one, with two changes. The DMAC
 * item is masked in both the transmit and receive data handling options. Code is generated from
 * the RX23T template folder instead of the RX231 one. All other option, tag, pin and interrupt
 * rules are inherited unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx23t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.RX231SCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23TSCIAsync extends RX231SCIAsync {
    /**
     * Names of the options whose DMAC item is masked in initializeOptions.
     */
    protected String[] dataHandlingList = {
            "TransDataHandle", "RecvDataHandle"
    };
    
    @Override
    protected AllocatableOptionSource initializeOptions() {
        // Masks are applied to the option source the parent built, once all of its options exist.
        AllocatableOptionSource optionSource = super.initializeOptions();
        
        for(String option : dataHandlingList) {
            Option disOption = optionSource.getOption(option);
            maskItem(disOption, "DMAC");
        }
        return optionSource;
    }
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // Same sequence as RX231 (refreshed tags, then header, body and user code); only the
        // template paths differ.
        updateTags();
        
        ICode code= new ConfigurationCHeadCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX23T/sci.h"));
        codeSource.addCode(code);
        
        code= new ConfigurationCBodyCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX23T/sci.c"));
        codeSource.addCode(code);
        
        code= new ConfigurationCUserCode(this);
        code.setTempleate(SCIAsyncPlugin.getEntry("resource/template/RX23T/sci_user.c"));
        codeSource.addCode(code);
    }
}
