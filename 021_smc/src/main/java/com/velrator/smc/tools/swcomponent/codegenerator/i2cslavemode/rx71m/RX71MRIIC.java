/*
 * Generates RX71M slave-mode RIIC code by reusing RX64M behaviour with the RX71M composite source
 * and templates. initializeCode prepares tag information first. It then registers three code units
 * in a fixed order: header, configuration body and user file, each loaded from the plugin's RX71M
 * template folder.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx64m.RX64MRIICConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx71m.ui.RX71MRIICCompositeSource;

public class RX71MRIIC extends RX64MRIIC {		
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MRIICCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Called before any code unit is created, so tag preparation always precedes code
		// registration.
		tagInfoPrepare();
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX71M/riic.h"));
		codeSource.addCode(code);

		// The body reuses the RX64M body code class but pairs it with the RX71M template.
		code = new RX64MRIICConfigCBodyCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX71M/riic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate((RIICPlugin.getEntry("resource/template/RX71M/riic_user.c")));
		codeSource.addCode(code);
	}
}
