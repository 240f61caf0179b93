/*
 * Builds the global entries for the generated C header: a copy of the parent's entries plus an
 * Include type entry and an ImportSAU entry for this file.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * Head Code of UART configuration
 */
public class F22UartConfigCHeadCode extends ConfigurationCHeadCode{

	public F22UartConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	/**
	 * Appends to the given collection in place; getGlobal hands it a new LinkedList copy, so the
	 * parent's collection is left unchanged.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles){
		String namespace;
		String key;
		String value;
		{
			namespace = "Include";
			key = "Type";
			value = "Include";
			globles.add(new Global(namespace, key, value));
		}
		{
			namespace = "Include." + getFileName();
			key = "Type";
			value = "ImportSAU";
			globles.add(new Global(namespace, key, value));
			key = "Header";
			// The header name is getFileName and getFileExtend joined by a dot.
			value = getFileName() + "." + getFileExtend();
			globles.add(new Global(namespace, key, value));	
		}
	}
}
