/*
 * Body-code generator for the ICU that adds nothing of its own; all its behaviour comes from
 * AbstractICUConfigCBodyCode.
 */
package com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.sap5;

import com.velrator.smc.tools.swc.cg.riscv.interrupt.icu.ip1.AbstractICUConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

/**
 * ''ICUConfigCBodyCode'' class that inherit from ''AbstractICUConfigCBodyCode''
 * 
 */
public class ICUConfigCBodyCode extends AbstractICUConfigCBodyCode {

	public ICUConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

}
