/*
 * Adapts the inherited SCI sync component for the RX23E-A. DMAC data-handling choices are left
 * unmasked, hardware flow control is reported as supported at every pin count, and code generation
 * registers the header, body and user templates from the RX23EA resource folder.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx23ea;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.RX23TSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * SCI Sync for RX23E-A
 */
public class RX23EASCISync extends RX23TSCISync {
    
    @Override
    protected void maskDMACItem(Option optionSource) {
        // Do nothing, the DMAC items stay available.
    }

    /**
     * Returns true whatever pinCount is, unlike the 32-pin check made for RX13T.
     */
    @Override
    protected boolean isSupportHWFlowControl() {
        return true;
    }
    
    /**
     * Tags are refreshed first, and then the head, body and user code are registered in that
     * order. The body uses the generic ConfigurationCBodyCode.
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        refreshTagValues();
        ICode headCode = new ConfigurationCHeadCode(this);
        headCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX23EA/sci.h"));
        codeSource.addCode(headCode);
        
        ICode bodyCode = new ConfigurationCBodyCode(this);
        bodyCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX23EA/sci.c"));
        codeSource.addCode(bodyCode);
        
        ICode userCode = new ConfigurationCUserCode(this);
        userCode.setTempleate(SCISyncPlugin.getEntry("resource/template/RX23EA/sci_user.c"));
        codeSource.addCode(userCode);
    }
}
