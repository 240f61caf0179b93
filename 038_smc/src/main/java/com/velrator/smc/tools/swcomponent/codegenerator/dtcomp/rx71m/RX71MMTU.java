/*
 * Produces the MTU source code from RX71M templates. initializeCode refreshes the tag source, the
 * period value and the interrupt vector numbers. It then registers three code objects with the
 * code source: a configuration header, a body and a user file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.DTCOMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.RX651MTU;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;

public class RX71MMTU extends RX651MTU {
    
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource) {
        // The adapter is cast, so anything other than an AllocatableTagSource throws
        // ClassCastException. tagSource is assigned before the period and vector helpers run.
        tagSource = (AllocatableTagSource) getAdapter(IAllocatableTagSource.class);
        
        setPeriodValue();
        updateIntVectNo();
        
        // The code variable is reused, and the objects are added in header, body, user order, each
        // with its own template entry.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX71M/mtu.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX71M/mtu.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(DTCOMPlugin.getEntry("resource/template/RX71M/mtu_user.c"));
        codeSource.addCode(code);
    }
}
