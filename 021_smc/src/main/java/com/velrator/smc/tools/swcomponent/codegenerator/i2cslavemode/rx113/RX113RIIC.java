/*
 * Builds the RX113 RIIC code sources on top of the RX23T RIIC behaviour. It refreshes tag
 * information first, then registers a header, a body and a user code generator, each bound to its
 * RX113 template.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.rx113;

import com.velrator.smc.swc.cg.rx.i2cslavemode.rx23t.RX23TRIIC;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode.RIICPlugin;

public class RX113RIIC extends RX23TRIIC {

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tags are refreshed from the current options before any generator is registered, so the
		// templates read up-to-date values.
		prepareTagInfo();
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX113/riic.h"));
		codeSource.addCode(code);

		// Generic body code is used here, not the RX64M body class that the RX130 component uses.
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RIICPlugin.getEntry("resource/template/RX113/riic.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(RIICPlugin
				.getEntry("resource/template/RX113/riic_user.c"));
		codeSource.addCode(code);
	}
}
