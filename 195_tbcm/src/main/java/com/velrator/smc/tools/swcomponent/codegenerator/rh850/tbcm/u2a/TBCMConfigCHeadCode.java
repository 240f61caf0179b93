/*
 * Adds header-file globals to the base class globals of the C head code. First comes a Type entry
 * for the ModuleHeaderFile namespace. Then, under a sub-namespace named after this code's file
 * name, it adds a Type of TIM_Header_File and the header's full file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbcm.u2a;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class TBCMConfigCHeadCode extends ConfigurationCHeadCode 
{
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE = "ModuleHeaderFile";
	private static final String GLOBAL_HEAD_FILE_NAME_SPACE_VALUE = "Module_Header_File";
	
	public TBCMConfigCHeadCode(Allocatable allocatable) 
	{
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() 
	{
		Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
		addHeaderFileGlobal(globles);
		return globles;
	}
	
	private void addHeaderFileGlobal(Collection<Global> globles)
	{
		String namespace = GLOBAL_HEAD_FILE_NAME_SPACE;
		String key = "Type";
		String value = GLOBAL_HEAD_FILE_NAME_SPACE_VALUE;
		globles.add(new Global(namespace, key, value));
		//It is the saved information in the global messages.
		namespace = GLOBAL_HEAD_FILE_NAME_SPACE + "." + getFileName();
		key = "Type";
		value = "TIM_Header_File";
		
		globles.add(new Global(namespace, key, value));
		key = "Header_File";
		// The extension is joined with a dot, so file name Cfg and extension h give Cfg.h.
		value = getFileName() + "." + getFileExtend();
		globles.add(new Global(namespace, key, value));
	}
}
