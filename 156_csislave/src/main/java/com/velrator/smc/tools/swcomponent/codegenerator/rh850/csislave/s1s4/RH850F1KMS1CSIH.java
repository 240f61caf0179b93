/*
 * Configures the CSIH slave allocatable for the S1/S4 device group. It shares the S1/S4 composite
 * page and adds its own header, body and user C templates after the inherited code entries. Option
 * setup first applies the base resource and mode masking, then hides the mid drive strength item.
 * Unlike the CSIG class, it keeps the option name as given.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.ip1.AbstractCsiSlave;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4.ui.RH850F1KMS1S4CompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RH850F1KMS1CSIH extends AbstractCsiSlave {
	/**
	 * Uses the same page source as the CSIG class.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850F1KMS1S4CompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited code entries come first, followed by the csih header, body and user
		// templates in that order.
		super.initializeCode(codeSource);		
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// The csih template files sit in the same RH850F1KMS1S4 folder as the csig ones.
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csih.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csih.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csih_user.c"));
		codeSource.addCode(code);
	}	
	
	/**
	 * Masks the options of the allocator that do not apply to this device
	 * @param optionSource the option source of the allocator
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// The base masking runs first, including the CSIG-only masks when the resource is CSIG.
		super.initializeOptionSource(optionSource);
		
		// When the option is absent the lookup gives null and nothing more is done. The option
		// name is not rewritten here.
		Option optCSIxnSODriveStrength = optionSource.getAnyOption("CSIxnSODriveStrength");
        if(optCSIxnSODriveStrength != null) {
        	optCSIxnSODriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
        }
	}
	
	/**
	 * Returns the same binding id string as the CSIG class.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4";
	}
}
