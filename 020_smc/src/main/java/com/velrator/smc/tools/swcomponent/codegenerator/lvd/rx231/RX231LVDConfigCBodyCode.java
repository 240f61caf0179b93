/*
 * C body code generator for the RX231 LVD; it adds nothing to AbstractLVDConfigCBodyCode and only
 * passes the allocatable to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.AbstractLVDConfigCBodyCode;

public class RX231LVDConfigCBodyCode extends AbstractLVDConfigCBodyCode {

	public RX231LVDConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
}
