/*
 * Defines the G24 DALI gear component. It mirrors the device component: a UI composite bound to
 * this gear, a binding id of its own, and header, body and user code entries built from templates.
 * Option setup is inherited unchanged, and getType also reports DALI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui.G24DALIGearCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.AbstractDaliGear;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24DALIGear extends AbstractDaliGear{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24DALIGearCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		// This id differs from the device component's, which ends in dali.g24.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.daligear.g24";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Plain delegation, so the gear's options come only from the inherited base.
		super.initializeOptionSource(optionSource);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Base codes come first, then head, body and user, in that order. The templates are taken
		// from the RL78G24/DALIGear folder of the bundle returned by UartUtility, not from the
		// device's folder.
		super.initializeCode(codeSource);
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIGear/dali.h"));
		codeSource.addCode(code);	
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIGear/dali.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIGear/dali_user.c"));
		codeSource.addCode(code);
	}
	
	public String getType() {
		return "DALI";
	}
}
