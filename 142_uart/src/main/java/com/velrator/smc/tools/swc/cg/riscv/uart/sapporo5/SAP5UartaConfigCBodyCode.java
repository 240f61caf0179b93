/*
 * Extends the generated UARTA C body's globals with init entries. They tell the init code to call
 * this instance's create function and a common UARTA create function.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5UartaConfigCBodyCode extends ConfigurationCBodyCode {

	public SAP5UartaConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied first so the entries below are appended after them.
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		// SAP5 UARTA call R_XX_Create()/R_UARTA_Create() function.
		String namespace = "Init";
		String key = "Type";
		String value = "Init";
		globles.add(new Global(namespace, key, value));

		namespace = "Init." + getFileName();
		value = "UARTA_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		// For a file name "Config_UARTA0" this gives "R_Config_UARTA0_Create".
		value = "R_" + getFileName() + "_Create";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Init." + "UARTACommon_Create";
		key = "Type";
		value = "Common_Create";
		globles.add(new Global(namespace, key, value));
		key = "Function";
		value = "R_UARTA_" + "Create";
		globles.add(new Global(namespace, key, value));
		return globles;
	}
}
