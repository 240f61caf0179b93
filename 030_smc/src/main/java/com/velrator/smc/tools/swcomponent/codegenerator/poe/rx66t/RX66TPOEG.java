/*
 * Configures the companion POEG generator for the same device family. It supplies only its UI
 * composite, three output templates and a binding identifier, and all other behaviour comes from
 * AbstractPOEGIP2.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.POEPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.AbstractPOEGIP2;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.POEGConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx66t.ui.RX66TPOEGCompositeSource;

public class RX66TPOEG extends AbstractPOEGIP2 {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TPOEGCompositeSource(this);
	}
	
	/**
	 * Adds the header, body and user code units in that order from the RX66T template folder.
	 * Unlike RX66TPOE, it sets up no pin selectors and does no pin-count trimming.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		code
				.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poeg.h"));
		codeSource.addCode(code);

		code = new POEGConfigCBodyCode(this);
		code
				.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poeg.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code
				.setTempleate(POEPlugin.getEntry("resource/template/RX66T/poeg_user.c"));
		codeSource.addCode(code);
	}
	
	/**
	 * Fixed identifier that keeps these bindings apart from the POE generator's.
	 */
	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.poeg.ip2.rx66t";
	}

}
