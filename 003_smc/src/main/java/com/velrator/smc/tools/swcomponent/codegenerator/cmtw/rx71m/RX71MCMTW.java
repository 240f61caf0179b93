/*
 * Adapts the RX64MCMTW generator to RX71M. It supplies the RX71M settings page and fixed setting
 * and binding ids. Its code setup updates interrupt and register tag values, then adds a header, a
 * body and a user code object, each with its RX71M cmtw template taken from CMTWPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.CMTWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMTW;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX71MCMTW extends RX64MCMTW {

    /**
     * Initialize Composite Source
     * 
     * @return ICompositeSource ICompositeSource instance
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX71MCMTWCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
    	// This string equals RX71MConstants.CMTWBINDINGID, so the two have to be changed together.
    	return "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b.rx71m";
    }

    @Override
    protected String getSettingId()   
    {
    	return "com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1b";
    }

    /**
     * Initialize Code
     * 
     * @param codeSource codeSource
     */
    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
    		// This calls updateIntTagValues, where RX71MCMT calls updateCMITagValues. Both updates
    		// finish before any code object is built.
    		updateIntTagValues();
    	
    		updateRegTagValues();
    		
		
        // Each code object gets its template before it is added, so codeSource receives the
        // header, body and user files in that order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmtw.h"));
        codeSource.addCode(code);

        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmtw.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmtw_user.c"));
        codeSource.addCode(code);
    }
}
