/*
 * Generates I2C code for RX261 and keeps the rest of the inherited behavior. After refreshing tag
 * values, it registers a header, a body and a user code file, in that order, each built from an
 * RX261 template. The body uses the I2C-specific body code type.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx261;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1.I2CConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx113.RX113I2C;

public class RX261I2C extends RX113I2C {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Refreshed before the code objects are built and added to the code source.
		this.refreshTagValues();

		// Initialize i2c.h head file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/i2c.h"));
		codeSource.addCode(code);

		// Initialize i2c.c body file.
		code = new I2CConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/i2c.c"));
		codeSource.addCode(code);

		// Initialize i2c_user.c user code file.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/i2c_user.c"));
		codeSource.addCode(code);		

	}

}
