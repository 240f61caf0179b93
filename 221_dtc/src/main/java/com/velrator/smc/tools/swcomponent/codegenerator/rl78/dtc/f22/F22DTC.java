/*
 * Defines the RL78F22 DTC component: fixed ids, a binding id, two setting children and the code
 * generators for its output files. The DTCD setting goes on level 1 channel 1 and the DTCH setting
 * on level 1 channel 3, and each is created and added as a child in its own hook.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.DTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.AbstractDTC;

public class F22DTC extends AbstractDTC{
    public String getId() {
        return "DTC";
    }

    public String getName() {
        return "DTC";
    }
    
    public String getType() {
        return "DTC";
    }
    
    @Override
    protected String getBindingId() {
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22.bind";
    }
	@Override
	protected void addDTCDSetting() {
		this.childDTCDSetting = new F22DTCD();
		this.childDTCDSetting.setChannel(ChannelLevel.Level1, "1");
		this.addChild(this.childDTCDSetting);
		
	}
	@Override
	protected void addDTCHSetting() {
		this.childDTCHSetting = new F22DTCH();
		this.childDTCHSetting.setChannel(ChannelLevel.Level1, "3");
		this.addChild(this.childDTCHSetting);
	}

	/**
	 * Adds header, body and user code generators, each bound to its template under
	 * resource/template/RL78F22. The body generator is DTCConfigCBodyCode, so section names and
	 * addresses come from the DTCD settings.
	 */
	protected void initializeCode(
	        final AllocatableCodeSource codeSource) {
	    ICode code;

	    // Head Code
	    code = new ConfigurationCHeadCode(this);
	    // Bundle.getEntry returns null when the template is not in the bundle.
	    code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F22/dtc.h"));
	    codeSource.addCode(code);
	    // Body Code
	    code = new DTCConfigCBodyCode(this);
	    code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F22/dtc.c"));
	    codeSource.addCode(code);
	    // User Code
	    code = new ConfigurationCUserCode(this);
	    code.setTempleate(DTCUtility.getBundle().getEntry("resource/template/RL78F22/dtc_user.c"));
	    codeSource.addCode(code);
	}
	

}
