/*
 * Builds the list of Global entries, each a namespace, key and value triple, for the ITL
 * configuration header. The list holds the parent's entries first, then header-file and include
 * entries. The per-file entries sit in a namespace made by appending the generated file's name to
 * a parent namespace with a dot. For example, the file name Config_ITL000 gives the namespace
 * Include.Config_ITL000, with a Type and a Header key.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class SAP5ITLCHeadCode extends ConfigurationCHeadCode {

	public SAP5ITLCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

    @Override
	public Collection<Global> getGlobal() {
		// The new list is seeded with the parent's entries, so these always come before the ones
		// added below.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
	/**
	 * Adds six entries in a fixed order. For each of ModuleHeaderFile and Include it adds one type
	 * entry in the bare namespace, then per-file entries for the file's type and its name plus
	 * extension.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(namespace, key, value));

		namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
		key = "Type";
		value = "ITL_Header_File";
		globles.add(new Global(namespace, key, value));

		key = "Header_File";
		// The header name joins file name and extension with a dot, e.g. Config_ITL000 and h give
		// Config_ITL000.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include";
		key = "Type";
		value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + getFileName();
		key = "Type";
		value = "ImportITL";
		globles.add(new Global(namespace, key, value));

		key = "Header";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
