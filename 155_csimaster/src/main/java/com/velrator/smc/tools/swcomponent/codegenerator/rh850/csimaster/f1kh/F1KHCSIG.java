/*
 * Configures the CSIG variant of the F1KH CSI master, sharing F1KHCompositeSource with F1KHCSIH.
 * Code setup runs the base setup, then appends a header, a body and a user body file built from
 * the RH850F1KH csig templates. Option setup runs the base setup first. It then changes CSIH to
 * CSIG in the names of the two drive strength options and masks their middle strength item. If
 * either option is absent, it is skipped.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.CSIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh.ui.F1KHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHCSIG extends AbstractCsiMaster {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code is added first, so these three files follow it in the code source, in the
		// order head, body, user.
		super.initializeCode(codeSource);

		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig.h"));
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(CSIPlugin.getEntry("resource/template/RH850F1KH/csig_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The options are created by the base setup, so they can only be looked up and adjusted
		// after it has run.
		super.initializeOptionSource(optionSource);
	    //disable mid item
	    Option optCSIxnSCDriveStrength = optionSource.getAnyOption("CSIxnSCDriveStrength");
	    if(optCSIxnSCDriveStrength!= null){
	          // replace swaps every occurrence, so each CSIH in the name becomes CSIG, and a name
	          // without CSIH is left unchanged.
	          optCSIxnSCDriveStrength.setName(optCSIxnSCDriveStrength.getName().replace("CSIH", "CSIG"));
	          // Only the middle item is marked as masked; the other drive strength items keep
	          // their state.
	          optCSIxnSCDriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
	    }
	    
	    Option optCSIxnSODriveStrength = optionSource.getAnyOption("CSIxnSODriveStrength");
	    if(optCSIxnSODriveStrength!= null){
	    	optCSIxnSODriveStrength.setName(optCSIxnSODriveStrength.getName().replace("CSIH", "CSIG"));
	    	 optCSIxnSODriveStrength.getAnyItem("driveStrengthMid").setMasked(true);
	    }
	}	
	
	@Override
	protected String getBindingId() {
		// Same binding id as F1KHCSIH, so both F1KH variants bind under the one f1kh id.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.f1kh";
	}
}
