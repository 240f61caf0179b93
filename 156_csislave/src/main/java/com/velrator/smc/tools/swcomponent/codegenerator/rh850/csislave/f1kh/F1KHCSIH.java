/*
 * Defines the CSIH variant of the CSI slave for F1KH. It uses the F1KH composite source and adds
 * header, body and user source files from the F1KH csih templates after the base class's code
 * entries. It also masks one drive strength item once the base option set is built.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh.ui.F1KHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.AbstractCsiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHCSIH extends AbstractCsiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource source) {
		// Base entries are registered first; the three template entries follow in header, body,
		// user order.
		super.initializeCode(source);
		
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih.h"));
		source.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih.c"));
		source.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csih_user.c"));
		source.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// Skipped when the option is absent; unlike the CSIG variant, the option name is left
		// untouched here.
		Option option = optionSource.getAnyOption("CSIxnSODriveStrength");
		if(option != null){
			
			option.getAnyItem("driveStrengthMid").setMasked(true);
		}
	}
	
	@Override
	protected String getBindingId() {
		// The F1KH CSIG class returns this same binding id string.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh";
	}
}
