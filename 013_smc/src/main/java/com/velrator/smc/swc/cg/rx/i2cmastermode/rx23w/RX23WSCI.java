/*
 * Configures an SCI channel in I2C master mode, mostly through inherited behavior. The
 * data-handling masking hook is empty. Code generation refreshes tag values and then registers a
 * header, a body and a user code file built from RX23W templates.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx23w;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx23t.RX23TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX23WSCI extends RX23TSCI {

	/**
	 * Left empty, so this class masks no data-handling options.
	 */
	@Override
	protected void maskDataHandlingItems(AllocatableOptionSource optionSource) {
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before any of the three code objects is created and registered.
		this.refreshTagValues();

		// Initialize sci.h head file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23W/sci.h"));
		codeSource.addCode(code);

		// One ICode variable is reused, and each object is added to the code source before the
		// next one replaces it.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23W/sci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX23W/sci_user.c"));
		codeSource.addCode(code);
	}

}
