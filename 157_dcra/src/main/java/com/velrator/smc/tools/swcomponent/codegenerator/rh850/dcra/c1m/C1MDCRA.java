/*
 * C1M variant of the DCRA allocatable. It supplies the C1M settings panel source, its binding id
 * and three generators fed by C1M templates. initializeCode lets AbstractDCRA register its own
 * code first, then appends a header, a body and a user source generator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.DCRAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.c1m.ui.C1MCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip1.AbstractDCRA;

public class C1MDCRA extends AbstractDCRA{

	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MCompositeSource(this);
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Calling the base first keeps its registrations ahead of the three C1M generators in
		// codeSource.
		super.initializeCode(codeSource);
		
		ICode code = new ConfigurationCHeadCode(this);
		// Each generator gets one template, a bundle entry URL under resource/template/RH850C1M,
		// before being added.
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850C1M/dcra.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850C1M/dcra.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		// The user-source template is registered last, after header and body.
		code.setTempleate(DCRAPlugin.getEntry("resource/template/RH850C1M/dcra_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected String getBindingId() {
		return C1MConstants.C1M_BINDING;
	}

	

	

}
