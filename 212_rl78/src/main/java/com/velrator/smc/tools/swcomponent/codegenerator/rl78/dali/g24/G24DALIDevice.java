/*
 * Defines the G24 DALI device component. It supplies its settings UI composite and its binding id,
 * and it adds three code entries, a header, a body and a user file, each generated from a
 * template. Option setup is left entirely to the inherited DALI device base, and getType reports
 * the family as DALI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24.ui.G24DALIDeviceCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.ip1.AbstractDaliDevice;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.UartUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G24DALIDevice extends AbstractDaliDevice{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G24DALIDeviceCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		// This id differs from the gear component's, which ends in daligear.g24, so the two
		// components are bound separately.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dali.g24";
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Only delegates, so every option comes from the inherited base.
		super.initializeOptionSource(optionSource);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base codes are added first, then the head, body and user entries in that order. Each
		// template is read from the bundle returned by UartUtility, under the RL78G24/DALIDevice
		// folder.
		super.initializeCode(codeSource);
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIDevice/dali.h"));
		codeSource.addCode(code);	
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIDevice/dali.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UartUtility.getBundle().getEntry("resource/template/RL78G24/DALIDevice/dali_user.c"));
		codeSource.addCode(code);
	}
	
	public String getType() {
		return "DALI";
	}
}
