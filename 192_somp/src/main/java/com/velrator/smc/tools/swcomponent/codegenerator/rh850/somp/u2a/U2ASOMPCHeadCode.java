/*
 * Extends the configuration header code with three globals that name the generated header. One
 * global marks the module header namespace. Two more, under a namespace suffixed with the file
 * name, give its type and the file name with its extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.somp.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class U2ASOMPCHeadCode extends ConfigurationCHeadCode {
	public U2ASOMPCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}

	private static final String GLOBAL_HEAD_FILE_NAME_SPACE =
		"ModuleHeaderFile";

	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE =
		"Module_Header_File";

	@Override
	public Collection<Global> getGlobal() {
		// Copies the base globals into a new list, so appending here never changes the collection
		// that super returns.
		Collection<Global> globles =
			new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles) {
		String nameSpace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(nameSpace, key, value));

		nameSpace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
		key = "Type";
		value = "ATOM_Header_File";
		globles.add(new Global(nameSpace, key, value));

		key = "Header_File";
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(nameSpace, key, value));
	}
}
