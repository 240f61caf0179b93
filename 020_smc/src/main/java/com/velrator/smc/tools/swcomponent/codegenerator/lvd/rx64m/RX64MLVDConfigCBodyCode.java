package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVDConfigCBodyCode;

/**
 * RX64M LVD<n> code generator for the C body file
 */
public class RX64MLVDConfigCBodyCode extends AbstractLVDConfigCBodyCode {

	/**
	 * This class adds no behaviour to its base; RX64MLVD fills it from the lvd.c template.
	 */
	public RX64MLVDConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
}
