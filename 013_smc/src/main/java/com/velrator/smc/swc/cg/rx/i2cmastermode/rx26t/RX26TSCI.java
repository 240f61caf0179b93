/*
 * Generates SCI-based I2C master driver sources for this device. It inherits all behaviour from
 * RX66TSCI and replaces only the code templates, using the RX26T sci header, body and user files.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip2.SCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TSCI;

public class RX26TSCI extends RX66TSCI {

	/*************************************************************************************
	 * Override initializeCode
	 *************************************************************************************/
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are refreshed before the three code objects are created and added in header, body,
		// user order.
		this.refreshTagValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/sci.h"));
		codeSource.addCode(code);

		// The body is produced by SCIConfigurationCBodyCode, not by the RSCI body code that the
		// RSCI classes in this package use.
		code = new SCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX26T/sci_user.c"));
		codeSource.addCode(code);
	}
}
