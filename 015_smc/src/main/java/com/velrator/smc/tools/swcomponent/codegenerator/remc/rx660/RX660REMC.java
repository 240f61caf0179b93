/*
 * Configures REMC code generation for RX660 by inheriting everything from RX671REMC, including its
 * composite, setting and binding ids, tag handling and option masking. Only the templates that are
 * emitted change.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.REMCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.remc.rx671.RX671REMC;

/**
 * <!-- begin-user-doc -->
 * RX660REMC
 * 
 * <!-- end-user-doc -->

 */

public class RX660REMC extends RX671REMC {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX660/remc.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX660/remc.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(REMCPlugin.getEntry("resource/template/RX660/remc_user.c"));
		codeSource.addCode(code);
	}

}
