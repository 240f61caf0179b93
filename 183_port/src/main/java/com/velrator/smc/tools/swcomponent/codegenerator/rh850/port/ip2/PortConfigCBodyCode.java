/*
 * Adds port initialisation entries to the global settings of the configuration C body. Returns the
 * base class globals first, followed by one "Init" type entry and two entries in a namespace built
 * from this code's file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * PortConfigCBodyCode class is the bodycode configuration of Port component
 * customized as Port
 */
public class PortConfigCBodyCode extends ConfigurationCBodyCode {
	
	/**
	 * Create a new <code>PortConfigCBodyCode</code>
	 * @param allocatable - allocator of bodycode
	 */
	public PortConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode#getGlobal()
	 */
	public Collection<Global> getGlobal() {
		String namespace;
		String key;
		String value;
		Collection<Global> globles = new LinkedList<Global>();
		// Base entries stay at the front of the list, so appended entries come after them in
		// iteration order.
		globles.addAll(super.getGlobal());
		namespace = "Init";
		key = "Type";
		 value = "Init";
		// Shared "Init" namespace entry, with the same key and value for every port body.
		globles.add(new Global(namespace, key, value));
		namespace = "Init."+ this.getFileName();
		key = "Type";
		value = "Port_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		// The function name is wrapped around the file name: a file name of "Config_PORT" gives
		// "R_Config_PORT_Create" under namespace "Init.Config_PORT".
		value = "R_"+ this.getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
