/*
 * Extends the header file's inherited globals with include entries: an Include type marker, and an
 * ImportTAU type plus the header name under a namespace built from the file name.
 */
package com.velrator.smc.tools.swc.cg.riscv.delaycount.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5TAUConfigurationCHeadCode extends ConfigurationCHeadCode {

	public SAP5TAUConfigurationCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		//get global
		Collection<Global> globals = new LinkedList<Global>();
		// The inherited globals come first; the include entries are appended after them.
		globals.addAll(super.getGlobal());
		//create head file global
		addHeaderFileGlobal(globals);
		return globals;
	}

	private void addHeaderFileGlobal(Collection<Global> globals) {
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globals.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportTAU";
		globals.add(new Global(namespace, key, value));
		
		key = "Header";
		// The header value is the file name and its extension joined by a dot.
		value = getFileName() + "." + getFileExtend();
		globals.add(new Global(namespace, key, value));
		
	}
}
