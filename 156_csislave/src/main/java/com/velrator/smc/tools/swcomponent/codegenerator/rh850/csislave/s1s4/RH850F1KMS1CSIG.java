/*
 * Configures the CSIG slave allocatable for the S1/S4 device group. It uses the shared S1/S4
 * composite page and adds header, body and user C templates after the inherited code entries. On
 * top of the inherited masking, it renames the drive strength option from CSIH to CSIG and hides
 * its mid item. Each override calls super first, so the subclass changes layer over the base
 * setup.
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

public class RH850F1KMS1CSIG extends AbstractCsiSlave {
	
	/**
	 * Uses the same page source as the CSIH class.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RH850F1KMS1S4CompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited code entries are registered first, so the three entries below follow them.
		// One ICode variable is reused for each.
		super.initializeCode(codeSource);		
		ICode code;
		code = new ConfigurationCHeadCode(this);
		// Templates are fetched from the plugin's RH850F1KMS1S4 folder by relative path.
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csig.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csig.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KMS1S4/csig_user.c"));
		codeSource.addCode(code);
	}	
	/**
	 * Returns the same binding id string as the CSIH class.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csislave.s1s4";
	}
	
	/**
	 * Init the option name of the allocator
	 * @param optionSource the option source of the allocator
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		super.initializeOptionSource(optionSource);
		
		// The null check leaves an option source without this option untouched. Any mask already
		// set by the base class for receive mode stays in place.
		Option optCSIxnSODriveStrength = optionSource.getAnyOption("CSIxnSODriveStrength");
        if(optCSIxnSODriveStrength != null) {
        	// Only the display name changes. For example, a name containing "CSIH" gets "CSIG" in
        	// its place, and a name without "CSIH" stays the same.
        	optCSIxnSODriveStrength.setName(optCSIxnSODriveStrength.getName().replace("CSIH", "CSIG"));
        	// Hides the mid drive strength choice for this device.
        	optCSIxnSODriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
        }
	}	
}
