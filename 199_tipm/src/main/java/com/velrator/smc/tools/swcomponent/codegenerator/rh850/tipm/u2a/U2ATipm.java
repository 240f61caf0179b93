/*
 * Sets up the U2A variant of the prescaler channel on top of AbstractTipm, supplying its binding
 * extension id and three generated C files. initializeCode lets the base register its code first,
 * then adds the header, body and user code entries in that order. Each entry points at a template
 * under the bundle that TipmUtility returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.TipmUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.ip1.AbstractTipm;

/**
 * A GTM TIM channel of the RH850/U2A in input prescaler mode (TIPM): its bindings and the driver
 * templates under resource/template/RH850U2A.
 */
public class U2ATipm extends AbstractTipm {

	protected String getBindingId() {
		// Equal to this class's package name; it names the U2A binding extension.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tipm.u2a";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base registrations run first, so the three entries below follow them.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		// Paths are relative to the bundle from TipmUtility; all three templates share the
		// RH850U2A folder.
		code.setTempleate(TipmUtility.getBundle().getEntry("resource/template/RH850U2A/tipm.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TipmUtility.getBundle().getEntry("resource/template/RH850U2A/tipm.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(TipmUtility.getBundle().getEntry("resource/template/RH850U2A/tipm_user.c"));
		codeSource.addCode(code);
	}
}
