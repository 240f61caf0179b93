/*
 * Builds the Global entries for the generated configuration header. It adds an Include root and a
 * per-file DTS_Import entry naming the header, then a ModuleHeaderFile root and a per-file
 * DTC_Header_File entry. Both per-file entries give the same "<fileName>.<fileExtend>" value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtc.c1m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class DTCConfigCHeadCode extends ConfigurationCHeadCode {

	/**
	 * Root namespace for the module header entries; its Type entry takes the value in the constant
	 * below.
	 */
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
	
	public DTCConfigCHeadCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		String namespace = "Include";
		String key = "Type";
		String value = "Include";
		globles.add(new Global(namespace, key, value));
		
		namespace = "Include." + this.getFileName();
		key = "Type";
		value = "DTS_Import";
		globles.add(new Global(namespace, key, value));
		key = "Header";
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
		
		// Appended after the Include entries, so the returned list keeps the Include group first.
		this.addHeaderFileGlobal(globles);
		
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles) {
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(namespace, key, value));
		
		namespace = GLOBAL_HEAD_FILE_NAME_SPACE+"." + this.getFileName();
		key = "Type";
		value = "DTC_Header_File";
		globles.add(new Global(namespace, key, value));
		key = "Header_File";
		value = this.getFileName() + "." + this.getFileExtend();
		globles.add(new Global(namespace, key, value));
	}

}
