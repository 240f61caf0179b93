/*
 * Extends the inherited global entries for the configuration's C header with a ModuleHeaderFile
 * root entry and a per-file namespace naming this header, so templates can refer to the header
 * file by name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class MSPIConfigCHeadCode extends ConfigurationCHeadCode {

	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";

	public MSPIConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		// Copies the inherited globals into a fresh list before appending to it.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());

		addHeaderFileGlobal(globles);

		return globles;
	}

	/**
	 * Example: file name Cfg with extension h gives namespace ModuleHeaderFile.Cfg, type
	 * MSPI_Header_File and Header_File Cfg.h.
	 */
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(namespace, key, value));

		namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
		key = "Type";
		value = "MSPI_Header_File";
		globles.add(new Global(namespace, key, value));

		key = "Header_File";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
