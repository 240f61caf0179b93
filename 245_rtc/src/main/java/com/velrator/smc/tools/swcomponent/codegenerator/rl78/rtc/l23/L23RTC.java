/*
 * Configures the RL78/L23 variant of the RTC code generator on top of AbstractRTC by supplying its
 * settings composite source, its binding id and the templates it generates from. initializeCode
 * adds three code objects, each bound to a template entry under the RTC bundle's RL78L23 folder:
 * header, body and user code.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.RTCUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23.ui.L23RTCCompositeSource;

public class L23RTC extends AbstractRTC {

	@Override
	protected AbstractCompositeSource initializeComposite(){
		// This generator is handed in as the Allocatable that the composite source is built
		// around.
		return new L23RTCCompositeSource(this);
	}
	
	protected String getBindingId() {
		// The binding id is the L23 package name held in L23RTCConstants.
		return L23RTCConstants.RTC_IP1BINDING_L23;
	}

	protected void initializeCode(AllocatableCodeSource codeSource){
        // Each template path is resolved against the bundle returned by RTCUtility.getBundle(),
        // and the three codes are added in header, body, then user-code order.
        ICode code = new ConfigurationCHeadCode(this);
        code.setTempleate(RTCUtility.getBundle().getEntry(
                "resource/template/RL78L23/rtc.h"));
        codeSource.addCode(code);
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCUtility.getBundle().getEntry(
                "resource/template/RL78L23/rtc.c"));
        codeSource.addCode(code);
        // User Code
        code = new ConfigurationCUserCode(this); 
        code.setTempleate(RTCUtility.getBundle().getEntry(
                "resource/template/RL78L23/rtc_user.c"));
        codeSource.addCode(code);
	}
}
