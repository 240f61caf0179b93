/*
 * Sets up the U2A variant of the channel on top of the AbstractTgps base. It supplies three
 * things: its own settings page source, its binding extension id, and three generated C files.
 * initializeCode lets the base class register its code first. It then adds a header, a body and a
 * user code entry, in that order, each pointing at a template stored under the bundle that
 * TgpsUtility returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.TgpsUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.ip1.AbstractTgps;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.u2a.ui.U2ATgpsCompositeSource;

/**
 * A GTM TIM channel in gated periodic sampling mode on RH850/U2A: the unit is the Level0 channel,
 * the TIM channel the Level1 channel; bindings from the part's u2a binding extension, the panel
 * from U2ATgpsCompositeSource.
 */
public class U2ATgps extends AbstractTgps {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// A new composite source bound to this channel is made on each call.
		return new U2ATgpsCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base registrations run first, so the three entries below come after them in the code
		// source.
		super.initializeCode(codeSource);

		ICode code = new ConfigurationCHeadCode(this);
		// Paths are relative to the bundle from TgpsUtility. The header, body and user templates
		// all sit in the RH850U2A folder and differ only in file name.
		code.setTempleate(TgpsUtility.getBundle().getEntry("resource/template/RH850U2A/tgps.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(TgpsUtility.getBundle().getEntry("resource/template/RH850U2A/tgps.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(TgpsUtility.getBundle().getEntry("resource/template/RH850U2A/tgps_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected String getBindingId() {
		// The id equals this class's package name and names the binding extension used for the U2A
		// variant.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.tgps.u2a";
	}
}
