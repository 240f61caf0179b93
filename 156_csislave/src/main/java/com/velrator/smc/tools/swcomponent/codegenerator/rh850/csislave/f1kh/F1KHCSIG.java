/*
 * Defines a CSIG variant of the CSI slave for F1KH. It shares the F1KH composite source and adds
 * header, body and user files from the csig templates. It also adjusts one drive strength option
 * after the base class builds the option set. Both initialization overrides call super before
 * doing their own work.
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

public class F1KHCSIG extends AbstractCsiSlave {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource source) {
		super.initializeCode(source);
		
		ICode code = new ConfigurationCHeadCode(this);		
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig.h"));
		source.addCode(code);
				
		code = new ConfigurationCBodyCode(this);		
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig.c"));
		source.addCode(code);
		
		code = new ConfigurationCUserCode(this);		
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig_user.c"));
		source.addCode(code);	
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		super.initializeOptionSource(optionSource);

		// The drive strength option may be absent, in which case nothing is changed.
		Option option = optionSource.getAnyOption("CSIxnSODriveStrength");
		if(option != null){
			// Every occurrence of "CSIH" in the name becomes "CSIG", so a name like "CSIH0 drive"
			// reads "CSIG0 drive"; a name without it stays the same.
			option.setName(option.getName().replace("CSIH", "CSIG"));
			
			// Marks the mid drive strength item as masked for this variant.
			option.getAnyItem("driveStrengthMid").setMasked(true);
		}
	}
	@Override
	protected String getBindingId() {
		// The F1KH CSIH class returns this same binding id string.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.f1kh";
	}
}
