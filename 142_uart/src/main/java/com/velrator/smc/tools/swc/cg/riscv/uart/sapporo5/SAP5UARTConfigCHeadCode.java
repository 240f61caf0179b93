package com.velrator.smc.tools.swc.cg.riscv.uart.sapporo5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * sap5 uart config head file.
 */
public class SAP5UARTConfigCHeadCode extends ConfigurationCHeadCode {

	public SAP5UARTConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the inherited globals into a new list, so the additions below leave the
		// collection returned by super unchanged.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace;
		String key;
		String value;
		
		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportSAU";
		globles.add(new Global(namespace, key, value));
		
		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
