/*
 * Sets up the U2A variant of the input event channel on top of AbstractTiemAllcatable. It adds
 * only generated code and a binding id; the settings page comes from the base. initializeCode lets
 * the base register its code first, then adds the header, body and user code entries in that
 * order. Each entry points at a template under the bundle that TiemUtility returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.TiemUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.ip1.AbstractTiemAllcatable;

/**
 * A GTM TIM channel in input event mode on RH850/U2A: the unit is the Level0 channel, the TIM
 * channel the Level1 channel; bindings from the part's u2a binding extension.
 */
public class U2ATiem extends AbstractTiemAllcatable {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base registrations run first, so the three entries below follow them.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		// Paths are relative to the bundle from TiemUtility; all three templates share the
		// RH850U2A folder.
		code.setTempleate(TiemUtility.getBundle().getEntry("resource/template/RH850U2A/tiem.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TiemUtility.getBundle().getEntry("resource/template/RH850U2A/tiem.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(TiemUtility.getBundle().getEntry("resource/template/RH850U2A/tiem_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		// Equal to this class's package name; it names the U2A binding extension.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tiem.u2a";
	}
}
