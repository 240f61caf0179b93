/*
 * Registers the SAP5 D/A converter with the code generator. It supplies a composite source for its
 * settings UI, a fixed binding ID and three code outputs: a header, a body and a user file. Each
 * output is built from a template read from the analog bundle.
 */
package com.velrator.smc.tools.swc.cg.riscv.da.sap5;

import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;
import com.velrator.smc.tools.swc.cg.riscv.da.ip1.AbstractDA;
import com.velrator.smc.tools.swc.cg.riscv.da.sap5.ui.SAP5DACompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class SAP5DA extends AbstractDA {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The composite source is given this component so the settings UI is built for it.
		return new SAP5DACompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.da.sap5";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The codes are added to codeSource in this order: header, body, user. Each code object
		// has its template set before it is added.
		ICode code = new SAP5DACConfigCHeadCode(this);
		code.setTempleate(AnalogUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/da.h"));
		codeSource.addCode(code);

		code = new SAP5DACConfigCBodyCode(this);
		code.setTempleate(AnalogUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/da.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(AnalogUtility.getBundle().getEntry(
				"resource/template/SAPPORO5/da_user.c"));
		codeSource.addCode(code);
	}

}
