/*
 * Extends the configuration C header code by appending header-file globals to the inherited list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tssm.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class TSSMConfigCHeadCode extends ConfigurationCHeadCode{
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
	public TSSMConfigCHeadCode(Allocatable allocatable){
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		// Copies the inherited globals into a new list, so the added entries go into the copy.
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		
		this.addHeaderFileGlobal(globles);
		
		return globles;
	}

	private void addHeaderFileGlobal(Collection<Global> globles){
		// Adds three entries: the ModuleHeaderFile namespace typed Module_Header_File, then a
		// sub-namespace named after the file and typed TIM_Header_File, and that sub-namespace's
		// Header_File name. With file name "Config_TSSM0" and extension "h", the last value is
		// "Config_TSSM0.h".
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(namespace, key, value));
		
		namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + this.getFileName();
		key = "Type";
		value = "TIM_Header_File";
		globles.add(new Global(namespace, key, value));
		
		key = "Header_File";
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
