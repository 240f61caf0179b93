/*
 * Adds include globals to the generated UARTA header's inherited globals, so the header file of
 * this instance gets imported.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5UartaConfigCHeadCode extends ConfigurationCHeadCode {

	public SAP5UartaConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied into a new list before the include entries are
		// appended.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		// uarta include file.
		addHeaderFileGlobal(globles);

		return globles;
	}
	
	/**
	 * Appends three globals: an "Include" type entry, then Type "ImportUARTA" and the header file
	 * name under "Include.<fileName>". Only the local namespace string changes.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace += "." + getFileName();
		value = "ImportUARTA";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		// Joins file name and extension, e.g. "Config_UARTA0" and "h" give "Config_UARTA0.h".
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
		
	}
}
