package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class L23UARTConfigCHeadCode extends ConfigurationCHeadCode {

	public L23UARTConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// The base globals are copied into a new LinkedList, so additions do not touch the
		// collection returned by super.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	/*
	 * add header file include
	 */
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
		// The header name is the file name and its extension joined by a dot.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
