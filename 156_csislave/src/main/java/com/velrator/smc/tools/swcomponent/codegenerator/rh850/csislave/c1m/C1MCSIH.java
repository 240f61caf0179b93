/*
 * Defines a CSI slave component whose UI comes from a C1M composite source. Its generated output
 * adds a header, a body and a user source file built from C1M templates, and the class reports its
 * own binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m.ui.C1MCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.AbstractCsiSlave;

public class C1MCSIH extends AbstractCsiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource source) {
		// Runs the base registration first, so the three entries below come after whatever the
		// base class adds to the source.
		super.initializeCode(source);
		
		// Each entry pairs a code kind with a template fetched from the plugin by path; the
		// variable is reused, but each addCode call gets a new object.
		ICode code = new ConfigurationCHeadCode(this);		
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih.h"));
		source.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih.c"));
		source.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850C1M/csih_user.c"));
		source.addCode(code);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.c1m";
	}
}
