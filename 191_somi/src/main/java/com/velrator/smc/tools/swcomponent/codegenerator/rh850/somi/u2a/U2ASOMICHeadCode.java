/*
 * Extends the configuration header code so that the globals it reports also describe the generated
 * header file. It adds a module-level Type entry and, under a per-file namespace, the header's
 * type and its full file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somi.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2ASOMICHeadCode extends ConfigurationCHeadCode {
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

	/**
	 * Create a new SOMI header code
	 * 
	 * @param allocatable
	 */
	public U2ASOMICHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Get Global object in the code
	 * 
	 * @return
	 */
	@Override
	public Collection<Global> getGlobal() {
		// The inherited globals are copied into a new list, so the entries added below go into the
		// copy and not into the collection the superclass returned.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		addHeaderFileGlobal(globles);

		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		
		// module
		globles.add(new Global(namespace, key, value));

		// Component header file		
		namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
		key = "Type";
		value = "ATOM_Header_File";
		globles.add(new Global(namespace, key, value));

		
		key = "Header_File";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
