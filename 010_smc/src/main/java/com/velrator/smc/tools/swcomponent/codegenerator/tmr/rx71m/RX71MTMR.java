/*
 * Timer model for this family that keeps its parent's behavior but swaps the composite source and
 * points code generation at this family's own header, body and user-function templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.TMRPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx64m.RX64MTMR;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx71m.ui.RX71MTMRCompositeSource;

public class RX71MTMR extends RX64MTMR {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MTMRCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are prepared before the three code entries are registered. The head, body and
		// user file are added in that order, each with its own template path.
		tagInfoPrepare();
		//head
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX71M/tmr.h"));
		codeSource.addCode(code);
		
		//body
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX71M/tmr.c"));
		codeSource.addCode(code);
		
		//userfunction
		code = new ConfigurationCUserCode(this);
		code.setTempleate(TMRPlugin.getEntry("resource/template/RX71M/tmr_user.c"));
		codeSource.addCode(code);
	}
	
}
