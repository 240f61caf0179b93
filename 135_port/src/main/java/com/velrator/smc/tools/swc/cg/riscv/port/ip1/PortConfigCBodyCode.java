/*
 * Adds the port module's global symbols to the configuration C body. It keeps the superclass
 * globals and appends an "Init" type plus a type and a create function under "Init." followed by
 * the file name.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class PortConfigCBodyCode extends ConfigurationCBodyCode {

	public PortConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	/**
	 *  @return 将模块需要定义的变量加载进来
	 */
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		globles.add(new Global("Init", "Type", "Init"));
		String namespace = "Init." + getFileName();
		globles.add(new Global(namespace, "Type", "Port_Create"));
		// With file name "F" this adds namespace "Init.F", type "Port_Create" and function
		// "R_F_Create".
		globles.add(new Global(namespace, "Function", "R_" + getFileName() + "_Create"));

		return globles;
	}
}
