/*
 * Adapts the RX64MCMT generator to RX71M by overriding only four hooks. It supplies an RX71M
 * settings page and returns fixed setting and binding ids. Its code setup first refreshes tag
 * values, then registers a header, a body and a user code object, each built from an RX71M
 * template loaded through CMTWPlugin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.CMTWPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx64m.RX64MCMT;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class RX71MCMT extends RX64MCMT {
 
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		// A new composite source is created on each call and tied to this generator; it produces
		// an RX71MCMTComposite.
		return new RX71MCMTCompositeSource(this);
	}

	@Override
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b";
	}

	@Override
	protected String getBindingId()
	{
    	// This string equals RX71MConstants.CMTBINDINGID, so the two have to be changed together.
    	return "com.velrator.smc.tools.swcomponent.codegenerator.cmt.ip1b.rx231";
	}
	 
	/**
	 * Initialize Code
	 * 
	 * @param codeSource codeSource
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Both tag updates run before any code object is created or added to codeSource.
		updateCMITagValues();
    		
		updateRegTagValues();
		
		
        // The template is set on each code object before it is added. The same variable is reused,
        // so the header, body and user files are added in that order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmt.h"));
        codeSource.addCode(code);
        
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmt.c"));
        codeSource.addCode(code);
        
        code = new ConfigurationCUserCode(this);
        code.setTempleate(CMTWPlugin.getEntry("resource/template/RX71M/cmt_user.c"));
        codeSource.addCode(code);
	}

}
