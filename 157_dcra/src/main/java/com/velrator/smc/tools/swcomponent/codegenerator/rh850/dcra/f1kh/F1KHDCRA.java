/*
 * F1KH variant of the DCRA allocatable, built like the C1M one but pointed at F1KH templates and
 * its own binding. initializeComposite returns an F1KHCompositeSource for the settings panel.
 * initializeCode runs the AbstractDCRA registrations first and then appends header, body and user
 * source generators in that order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.DCRAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.f1kh.ui.F1KHCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.AbstractDCRA;

public class F1KHDCRA extends AbstractDCRA{

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new F1KHCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// The base call must stay first so its code entries precede the F1KH-specific ones.
		super.initializeCode(codeSource);
		
		ICode code = new ConfigurationCHeadCode(this);
		// Templates are resolved as bundle entries under resource/template/RH850F1KH; only this
		// folder differs from the C1M setup.
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KH/dcra.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KH/dcra.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		// One ICode variable is reused, but each generator is a new object added before the next
		// is made.
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850F1KH/dcra_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected String getBindingId() {
		return F1KHConstants.F1KH_BiNDINGID;
	}

	

	

}
