/*
 * Configures bus code generation for RX13T by reusing the RX24T bus settings class and replacing
 * three of its hooks. The settings page comes from the RX13T composite source. The device-option
 * update step does nothing. Code generation uses RX13T templates: it refreshes the priority tag,
 * then registers a header, a body and a user-code file, in that order.
 */
package com.velrator.smc.swc.cg.rx.buses.rx13t;

import com.velrator.smc.swc.cg.rx.buses.rx13t.ui.RX13TBSCCompositeSource;
import com.velrator.smc.swc.cg.rx.buses.rx24t.RX24TBSC;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.BUSESPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.BSCConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX13TBSC extends RX24TBSC {


	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX13TBSCCompositeSource(this);
	}

	@Override
	protected void updateDeviceOptions(AllocatableOptionSource optionSource) {
		// no device specific options to update
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		updatePriorityTag();
		// head code
		ICode code = new ConfigurationCHeadCode(this);
		// Each template is read through BUSESPlugin.getEntry, and all three come from the RX13T
		// template folder.
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX13T/bsc.h"));
		codeSource.addCode(code);

		// body code
		code = new BSCConfigCBodyCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX13T/bsc.c"));
		codeSource.addCode(code);

		// user body code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(BUSESPlugin.getEntry("resource/template/RX13T/bsc_user.c"));
		codeSource.addCode(code);
	}

}
