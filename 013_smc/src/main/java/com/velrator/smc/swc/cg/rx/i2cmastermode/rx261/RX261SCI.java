/*
 * Generates SCI code for RX261 and otherwise reuses the inherited settings. After refreshing tag
 * values, it registers a header, a body and a user code file, in that order, each built from an
 * RX261 template. The body uses the SCI-specific body code type.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.RX231SCI;

public class RX261SCI extends RX231SCI {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The tag refresh comes first, so every code object below is created after it.
		this.refreshTagValues();

		// Initialize sci.h head file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/sci.h"));
		codeSource.addCode(code);

		// Initialize sci.c body file.
		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/sci.c"));
		codeSource.addCode(code);

		// Initialize sci_user.c user code file.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/sci_user.c"));
		codeSource.addCode(code);
	}

}
