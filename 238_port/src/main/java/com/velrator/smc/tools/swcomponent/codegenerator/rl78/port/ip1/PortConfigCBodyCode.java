/*
 * Adds initialization entries to the globals of the generated C body. After the inherited globals
 * it adds an "Init" type entry. It then adds two entries under the namespace "Init." plus the file
 * name: type "Port_Create" and a function name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class PortConfigCBodyCode extends ConfigurationCBodyCode {

	public PortConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));
		namespace = "Init." + getFileName();
		key = "Type";
		value = "Port_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		// Example: file name "Config_PORT" gives function "R_Config_PORT_Create" under namespace
		// "Init.Config_PORT".
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}

}
