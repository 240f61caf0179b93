/*
 * Plugs the UARTA peripheral into the shared abstract UART component. It supplies its composite UI
 * source, binding id and type name "UARTA". It also registers three generated-code sources, each
 * paired with a bundled template.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.tools.swc.cg.riscv.uart.UARTUtility;
import com.velrator.smc.tools.swc.cg.riscv.uart.ip1.AbstractUarta;
import com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5.ui.SAP5UartaCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

public class SAP5Uarta extends AbstractUarta {
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5UartaCompositeSource(this);
	}

	/**
	 * Fixed id string handed to the base class to bind this component; changing it changes which
	 * binding is found.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.uarta.sap5";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base class adds its code first. Then the header, body and user templates are added
		// in that order, each from the resource bundle.
		super.initializeCode(codeSource);
		
		ICode code = new SAP5UartaConfigCHeadCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UARTA/uarta.h"));
		codeSource.addCode(code);
		
		code = new SAP5UartaConfigCBodyCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UARTA/uarta.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(UARTUtility.getBundle().getEntry("resource/template/Sapporo5/UARTA/uarta_user.c"));
		codeSource.addCode(code);		
	}

	@Override
	public String getType() {
		return "UARTA";
	}
}
