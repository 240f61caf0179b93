/*
 * Supplies the generated C body code for an LVD allocatable, adding nothing beyond handing the
 * allocatable to its parent.
 */
package com.velrator.smc.tools.swc.cg.riscv.lvd.sap5;

import com.velrator.smc.tools.swc.cg.riscv.lvd.ip1.AbstractLVDConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;

public class LVDConfigCBodyCode extends AbstractLVDConfigCBodyCode {

	public LVDConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

}
